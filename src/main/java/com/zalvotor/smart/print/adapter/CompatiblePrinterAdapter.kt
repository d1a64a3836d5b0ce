/*
 * Shows a list of text pairs in a RecyclerView, one row per pair, with the first value in the
 * row's title and the second in its description. Callers replace the whole list through
 * setPrinterList, which copies it and redraws every row.
 */
package com.zalvotor.smart.print.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.databinding.PrinterListRowBinding

class CompatiblePrinterAdapter : RecyclerView.Adapter<CompatiblePrinterAdapter.MyViewHolder>() {

    private val TAG: String = CompatiblePrinterAdapter::class.java.simpleName
    var printersList = ArrayList<Pair<String, String>>()

    inner class MyViewHolder(val binding: PrinterListRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(PrinterListRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = printersList.size

    fun setPrinterList(printersList: List<Pair<String, String>>) {
        // Taking a shallow copy means later edits to the caller's list don't reach the adapter
        // until this is called again; notifyDataSetChanged rebinds all rows because no per-item
        // difference is worked out.
        this.printersList = ArrayList(printersList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.binding.apply {
            title.text=printersList[position].first
            description.text=printersList[position].second
        }

    }
}
