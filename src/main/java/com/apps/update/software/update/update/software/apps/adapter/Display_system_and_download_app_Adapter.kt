/*
 * Shows app entries in a RecyclerView, filters them by name, and passes a tapped entry's button
 * click to the Adapter_link_to_Activity callback. Rows are bound and counted from app_arrayList,
 * while every filter pass searches app_list, which holds the list first given. A pass builds its
 * matches off the UI thread; publishResults then swaps them into app_arrayList, updates _empty and
 * redraws all rows.
 */
package com.apps.update.software.update.update.software.apps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.apps.update.software.update.update.software.apps.R
import com.apps.update.software.update.update.software.apps.helpers.Adapter_link_to_Activity

class Display_system_and_download_app_Adapter constructor(
    var _context: Context,
    var app_arrayList: ArrayList<AppPropertylModel>,
    var _click : Adapter_link_to_Activity,
    var _empty: TextView

):RecyclerView.Adapter<Display_system_and_download_app_Adapter.ViewHolder>(),


    Filterable {

    // full unfiltered list, used as the source when filtering
    var app_list: ArrayList<AppPropertylModel>? = app_arrayList


    /**
     * The empty view's state is set once here from the initial list; after that only
     * publishResults changes it.
     */
    init {
        if (app_arrayList.isEmpty()){
            _empty.visibility= View.VISIBLE
        }else{
            _empty.visibility= View.GONE
        }
    }
    /**
     * Holds the views of one item_list row, looked up once so that rebinding a recycled row needs
     * no further lookups.
     */
    inner class ViewHolder (itemView: View): RecyclerView.ViewHolder(itemView)
    {
        var imageView_icon: AppCompatImageView = itemView.findViewById(R.id.appIcon)
        var app_name: TextView = itemView.findViewById(R.id.appName)
        var app_size: TextView = itemView.findViewById(R.id.size)
        var app_version: TextView = itemView.findViewById(R.id.version)
        var check_btn: TextView = itemView.findViewById(R.id.launchBtn)

        init {
            app_name.isSelected=true
            app_size.isSelected=true
            app_version.isSelected=true
        }


    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.item_list, parent, false)
        return ViewHolder(layout)
    }


    /**
     * Binds from app_arrayList, the currently filtered list, so position indexes that list rather
     * than app_list.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.imageView_icon.setImageDrawable(app_arrayList[position].appIcon)
        holder.app_name.text=app_arrayList[position].appName
        holder.app_size.text=app_arrayList[position].appSize
        holder.app_version.text=app_arrayList[position].appVersion


        // The position is captured at bind time, but the entry is read from app_arrayList only
        // when the click happens.
        holder.check_btn.setOnClickListener {

            _click.shareModelOBJ(app_arrayList[position],position)
        }

    }

    override fun getFilter(): Filter {
        return object : Filter() {

            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // An empty query restores the full list. A null constraint becomes the text "null"
                // here, not an empty string. The shown list is only replaced in publishResults.
                val shown: ArrayList<AppPropertylModel>
                if (constraint.toString().isEmpty()) {
                    // Reusing app_list itself means an empty query makes app_arrayList and
                    // app_list the same list object again after publishing.
                    shown = app_list!!
                } else {
                    val resultList = ArrayList<AppPropertylModel>()
                    // Example: the query "CALC" becomes "calc", so "Calculator" is kept and
                    // "Clock" is dropped; matches keep their order from app_list.
                    for (row in app_list!!) {
                        // case-insensitive match on the app name
                        if (row.appName.toLowerCase().contains(constraint.toString().toLowerCase())
                        ) {
                            resultList.add(row)
                        }
                    }


                    shown = resultList
                }

                val filterResults = FilterResults()
                filterResults.values = shown
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Runs on the UI thread, so the bound list only changes on the thread where
                // RecyclerView reads it.
                app_arrayList = results?.values as ArrayList<AppPropertylModel>


                if (app_arrayList.isEmpty()) {
                    _empty.visibility=View.VISIBLE
                    // This text remains after later non-empty results, since the else branch only
                    // hides the view.
                    _empty.text="Not found..."
                    notifyDataSetChanged()
                } else {
                    _empty.visibility=View.GONE
                    notifyDataSetChanged()
                }
                notifyDataSetChanged()

            }
        }    }

    override fun getItemCount(): Int {
        return app_arrayList.size

    }
}
