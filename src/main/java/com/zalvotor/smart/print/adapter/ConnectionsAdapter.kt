/*
 * Lists discovered network services in a RecyclerView, showing each one's service name and host,
 * and reports a tap on a row to the owner as that row's position. The owner supplies the callback
 * at construction. setNsdPrinterList swaps in a copied list and redraws all rows, and the position
 * handed to the callback indexes into that current list.
 */
package com.zalvotor.smart.print.adapter

import android.net.nsd.NsdServiceInfo
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.databinding.ConnectionsRowBinding

class ConnectionsAdapter(var onItemClickCallback: (Int) -> Unit) : RecyclerView.Adapter<ConnectionsAdapter.MyViewHolder>() {

    private val TAG: String = ConnectionsAdapter::class.java.simpleName
    var nsdPrintersList = ArrayList<NsdServiceInfo>()

    inner class MyViewHolder(val binding: ConnectionsRowBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.connectionsItem.setOnClickListener {
                // adapterPosition is read when the tap happens rather than captured at bind time,
                // so the index matches the row's current place in the list.
                onItemClickCallback.invoke(adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ConnectionsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = nsdPrintersList.size

    fun setNsdPrinterList(nsdPrintersList: List<NsdServiceInfo>) {
        this.nsdPrintersList = ArrayList(nsdPrintersList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.binding.apply {
            nameTv.text = nsdPrintersList[position].serviceName
            // host is an InetAddress, whose toString joins the host name and the literal address
            // with a slash, leaving the name part empty when it is unresolved.
            addresTv.text = nsdPrintersList[position].host.toString()
        }

    }
}
