/*
 * Shows languages as flag-and-name rows, highlights the one last tapped and reports taps to the
 * caller by position. The selection lives only in this adapter. Each tap stores the position,
 * redraws every row so the old highlight clears, then invokes the callback.
 */
package com.zalvotor.smart.print.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.model.AppLanguages

class InnerEnglishLangAdapter(private val languages: List<AppLanguages>,var ctx: Context,private val onItemClickListener: (Int) -> Unit) :
    RecyclerView.Adapter<InnerEnglishLangAdapter.LanguageViewHolder>() {

    /**
     * Starts at -1, which matches no row, so nothing is highlighted until the first tap.
     */
    private var selectedItem: Int = -1
    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedBackground: ConstraintLayout = itemView.findViewById(R.id.selectedBackground)
        val flagImageView: ImageView = itemView.findViewById(R.id.ivCountryFlagLanguage)
        val languageTextView: TextView = itemView.findViewById(R.id.tvCountryNameLanguage)
        val radioImv: ImageView = itemView.findViewById(R.id.radioImageView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.language_listview_row, parent, false)

        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {

        val language = languages[position]
        holder.flagImageView.setImageDrawable(language.flagDrawable)
        holder.languageTextView.text = language.name
        // Both branches set a background because a recycled holder may still show the other state
        // from its previous row.
        if (selectedItem == position) {
            // Selected state
            holder.selectedBackground.setBackgroundResource(R.drawable.language_adapter_background_selected)

        } else {
            // Non-selected state
            holder.selectedBackground.setBackgroundResource(R.drawable.language_adapter_background)

        }

        // The listener captures the position from this bind. Example: with row 1 selected, tapping
        // row 3 sets selectedItem to 3. The full refresh then rebinds row 1 with the plain
        // background and row 3 with the selected one, and the callback receives 3.
        holder.itemView.setOnClickListener {
            // Remember the clicked item as the selected one
            selectedItem = position

            // Notify data set change
            notifyDataSetChanged()

            // Propagate the click event with the position of the item that was just clicked
            onItemClickListener(position)
        }

    }


    override fun getItemCount(): Int {
        return languages.size

    }
}
