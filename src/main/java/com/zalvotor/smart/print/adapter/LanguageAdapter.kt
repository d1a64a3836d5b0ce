/*
 * Shows languages as flag-and-name rows, highlights the tapped row and saves the tapped position
 * as a string under the languagePosition preference. The highlight comes from selectedItem; the
 * preference is read only to learn which rows to refresh. Each tap updates both, rebinds the
 * previously saved row and the new one, then reports the position to the caller.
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
import com.zalvotor.smart.print.utils.language_select.PrefHelper

class LanguageAdapter(private val languages: List<AppLanguages>,var ctx: Context,private val onItemClickListener: (Int) -> Unit) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    /**
     * Starts at -1, so after creation no row is highlighted even when a position is already saved.
     */
    private var selectedItem: Int = -1
    /**
     * Assigned anew in each onCreateViewHolder, which runs before any bind that installs a click
     * listener, so the listener always finds it set.
     */
    lateinit var prefHelper :PrefHelper

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val selectedBackground: ConstraintLayout = itemView.findViewById(R.id.selectedBackground)
        val flagImageView: ImageView = itemView.findViewById(R.id.ivCountryFlagLanguage)
        val languageTextView: TextView = itemView.findViewById(R.id.tvCountryNameLanguage)
        val radioImv: ImageView = itemView.findViewById(R.id.radioImageView)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.language_listview_row, parent, false)
        prefHelper = PrefHelper(ctx)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {

        val language = languages[position]
        holder.flagImageView.setImageDrawable(language.flagDrawable)
        holder.languageTextView.text = language.name
        if (selectedItem == position) {
            // Selected state
            holder.selectedBackground.setBackgroundResource(R.drawable.language_adapter_background_selected)

        } else {
            // Non-selected state
            holder.selectedBackground.setBackgroundResource(R.drawable.language_adapter_background)
        }

        holder.itemView.setOnClickListener {
            // Remember the clicked item as the selected one
            selectedItem = position

            // Get the current saved position
            val currentPos = prefHelper.getStringDefault("languagePosition", "0")?.toInt()

            // Update the saved position
            prefHelper.putString("languagePosition", position.toString())

            // Notify data set change for the previous position
            if (currentPos != null) {
                // Example: saved "2", tap row 5. selectedItem is already 5, so rebinding row 2
                // gives it the plain background.
                notifyItemChanged(currentPos)
            }

            // Notify data set change for the current position
            val newPositionStr = prefHelper.getStringDefault("languagePosition", "0")
            if (newPositionStr != null) {
                // Reading back the value just written yields the tapped position, so row 5 is
                // rebound with the highlight.
                notifyItemChanged(newPositionStr.toInt())
            }

            // Propagate the click event with the position of the item that was just clicked
            onItemClickListener(position)
        }

    }

    override fun getItemCount(): Int {
        return languages.size

    }
}
