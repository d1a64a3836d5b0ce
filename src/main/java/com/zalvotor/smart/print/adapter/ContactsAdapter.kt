/*
 * Shows contacts in a RecyclerView, one row per ContactsModel with its name and number.
 * setContactsList takes a copy of the given list and rebinds every row. Rows have no click
 * handling.
 */
package com.zalvotor.smart.print.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalvotor.smart.print.databinding.ContactsRowBinding
import com.zalvotor.smart.print.model.ContactsModel

class ContactsAdapter : RecyclerView.Adapter<ContactsAdapter.MyViewHolder>() {

    private val TAG: String = ContactsAdapter::class.java.simpleName
    var contactsList = ArrayList<ContactsModel>()

    inner class MyViewHolder(val binding: ContactsRowBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(ContactsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount() = contactsList.size

    fun setContactsList(contactsList: List<ContactsModel>) {
        this.contactsList = ArrayList(contactsList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.binding.apply {
            // Both fields are read from the adapter's own copy at bind time, so a row always
            // reflects the last list that was set.
            nameTv.text=contactsList[position].name
            numberTv.text= contactsList[position].number
        }

    }
}
