package com.zalvotor.smart.print.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

/**
 * @param T the type parameter represents type of adapter items
 */
abstract class GenericAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>, Filterable {
    /**
     * originalList is the unfiltered snapshot. listItems is what is displayed, and every filter
     * pass rebuilds it from originalList.
     */
    var originalList: MutableList<T> = ArrayList()
    var listItems: MutableList<T> = ArrayList()


    interface Searchable {
        val searchCriteria: String
    }

    constructor()

    /**
     * listItems keeps the caller's list itself, so each filter pass clears and refills that list
     * on the main thread. originalList is a separate copy, so the full set can be restored.
     */
    constructor(listItems: MutableList<T>) {
        this.listItems = listItems
        this.originalList = ArrayList(this.listItems)
    }

    /**
     * Sets Items
     * @param listItems
     */
    fun setItems(listItems: MutableList<T>) {
        // Replaces both lists. Any earlier filter is dropped and the full new set is shown.
        this.listItems = listItems
        this.originalList = ArrayList(this.listItems)
        notifyDataSetChanged()
    }

    /**
     * Generate RecyclerView.ViewHolder for the view type.
     *
     * @param view     The current view
     * @param viewType The type of view
     * @return RecyclerView.ViewHolder
     */
    abstract fun getViewHolder(view: View, viewType: Int): RecyclerView.ViewHolder

    /**
     * Gets layout ID for list item at specific position.
     *
     * @param position Position of the item whose data we want within the adapter's
     * data set.
     * @param obj      Object at position.
     * @return the layout resource id, also used as the view type
     */
    protected abstract fun getLayoutId(position: Int, obj: T): Int

    /**
     * Called when RecyclerView needs a new [RecyclerView.ViewHolder] of the given type to represent
     * an item.
     *
     * @param parent   The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is the layout resource id returned by getLayoutId, so it is inflated directly.
        val view = layoutInflater.inflate(viewType, parent, false)
        // The returned holder must implement Binder<T>, because onBindViewHolder casts it to that
        // type.
        return getViewHolder(view, viewType)
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * This method should update the contents of the [RecyclerView.ViewHolder.itemView] to reflect the item at
     * the given position.
     * <p>
     * Note that unlike [android.widget.ListView], RecyclerView will not call this
     * method again if the position of the item changes in the data set unless the item itself
     * is invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside this
     * method and should not keep a copy of it. If you need the position of an item later on
     * (e.g. in a click listener), use [RecyclerView.ViewHolder.getAdapterPosition] which will
     * have the updated adapter position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as Binder<T>).bind(listItems[position])
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return getLayoutId(position, listItems[position])
    }

    /**
     * Receives true when at least one item matches and false when none do.
     */
    private var onNothingFound: ((found: Boolean) -> Unit)? = null

    /**
     * Searching Gateway
     * @param targetString of the list item
     * @param onNothingFound Callback for search Result
     */
    fun search(targetString: String?, onNothingFound: ((found: Boolean) -> Unit)?) {
        // Replaces the previous callback, so only the most recent search's callback is invoked.
        this.onNothingFound = onNothingFound
        // Filter runs performFiltering on a worker thread and publishResults on the main thread.
        filter.filter(targetString)
    }

    /**
     * Sub-classed changes the filter resultant data set
     *
     * @return Filter
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * A single FilterResults instance is reused across every filter pass.
             */
            private val filterResults = FilterResults()

            override fun performFiltering(constraint: CharSequence?): FilterResults {

                // Runs on a worker thread, so the matches go into a new list and listItems, which
                // the rows are bound from, is only refilled in publishResults.
                // A null or blank constraint restores the full list. Otherwise items are kept when
                // searchCriteria contains the constraint, ignoring case. Every item must implement
                // Searchable, or the cast fails.
                filterResults.values = if (constraint.isNullOrBlank()) ArrayList(originalList) else originalList.filter { t -> (t as Searchable).searchCriteria.contains(constraint, true) }

                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                listItems.clear()
                @Suppress("UNCHECKED_CAST")
                listItems.addAll(results?.values as List<T>)
                if (listItems.isNotEmpty())
                    onNothingFound?.invoke(true)
                else
                    onNothingFound?.invoke(false)

                notifyDataSetChanged()
            }
        }
    }

    /**
     * Binder for viewHolder to implement in ViewHolder Class.
     *
     * @param T Type Of generic Adapter
     */
    interface Binder<T> {
        fun bind(data: T)
    }
}
