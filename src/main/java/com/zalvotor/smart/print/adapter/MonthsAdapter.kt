/*
 * Lists month names as rows with a single highlighted selection that a tap or a call from code can
 * set. setMonthsList replaces the list wholesale and keeps the selection index across
 * replacements. Each holder attaches its tap listener once in init. A tap reports its position
 * before every row is redrawn.
 */
package com.zalvotor.smart.print.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.R
import com.zalvotor.smart.print.databinding.MonthsRowBinding

class MonthsAdapter(var onItemClickCallback:(Int) -> Unit) : RecyclerView.Adapter<MonthsAdapter.MyViewHolder>() {
    var monthsList: ArrayList<String> = arrayListOf()
    private var selectedPosition: Int = -1 // -1 means no selection   // To keep track of the selected item
    private val TAG = "MonthsAdapter"

    fun setMonthsList(monthsList: List<String>) {
        // Copies the input, so later changes to the caller's list don't reach the adapter until
        // this is called again.
        this.monthsList = ArrayList(monthsList)
        notifyDataSetChanged()
    }

    inner class MyViewHolder(val binding: MonthsRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // initialising and provide click listener
            binding.monthsItem.setOnClickListener{
                // adapterPosition is read at tap time, so it matches the row's current place; for
                // an unbound holder it is RecyclerView.NO_POSITION (-1), which highlights nothing
                // and is passed on to the callback.
                selectedPosition=adapterPosition
                onItemClickCallback(adapterPosition)
                notifyDataSetChanged()
            }


        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding: MonthsRowBinding = MonthsRowBinding.inflate(inflater, parent, false)
        return MyViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return monthsList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.binding.nameTv.text = monthsList[position]
        // Background and text colour are both set in each branch because holders are reused; the
        // selected row gets white text on the selected background.
        if (position == selectedPosition) {
            holder.binding.monthsItem.setBackgroundResource(R.drawable.months_row_selected_back)
            holder.binding.nameTv.setTextColor(holder.binding.nameTv.context.getColor(R.color.white))
        } else {
            holder.binding.monthsItem.setBackgroundResource(R.drawable.months_row_back)
            holder.binding.nameTv.setTextColor(holder.binding.nameTv.context.getColor(R.color.monthstxtColor))
        }




    }
    /**
     * Rebinds only the row at selectedMonthPos and does not call onItemClickCallback. Example:
     * selectMonth(3) highlights row 3 without notifying the caller.
     */
    fun selectMonth(selectedMonthPos: Int) {
        selectedPosition = selectedMonthPos
        notifyItemChanged(selectedMonthPos) // Notify the change at the specific position
    }
}
