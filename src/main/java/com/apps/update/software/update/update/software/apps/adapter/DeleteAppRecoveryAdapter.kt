/*
 * Lists saved app records (Table_two) in a RecyclerView, showing each record's path in the name
 * slot plus its size and version, with a button that hands the record and its position to the
 * Adapter_link_to_Activity callback. app_arrayList is what gets bound and counted, while appList
 * keeps the list given at construction for the Filter to search by path. publishResults replaces
 * app_arrayList and toggles the _empty label, which the constructor also sets from the initial
 * list.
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
import com.apps.update.software.update.update.software.apps.db.Table_two
import com.apps.update.software.update.update.software.apps.helpers.Adapter_link_to_Activity

import java.util.ArrayList

class DeleteAppRecoveryAdapter(

    var _context: Context,
    app_arrayList: List<Table_two>,
    var _click: Adapter_link_to_Activity,
    var _empty: TextView
) : RecyclerView.Adapter<DeleteAppRecoveryAdapter.ViewHolder>(),Filterable {
    var app_arrayList = app_arrayList
    /**
     * Full list kept for filtering; it is never reassigned, so each query searches every record,
     * not the last result.
     */
    var appList:List<Table_two>? = app_arrayList

    init {
        // show the empty label right away when there is nothing to list
        if (app_arrayList.isEmpty()) {
            // Only visibility is set here; "Not found..." is written solely by publishResults.
            _empty.visibility = View.VISIBLE
        } else {
            _empty.visibility = View.GONE
        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView_icon: AppCompatImageView
        var app_name: TextView
        var app_size: TextView
        var app_version: TextView


        var recovery_apps:TextView
        init {
            imageView_icon = itemView.findViewById(R.id.RameIcon)
            app_name = itemView.findViewById(R.id.appName)
            app_size = itemView.findViewById(R.id.size)
            app_version = itemView.findViewById(R.id.version)

            recovery_apps = itemView.findViewById(R.id.launchBtn)
            // Set once at creation because the selected state stays on the view as it is recycled.
            app_name.isSelected = true
            app_size.isSelected = true
            app_version.isSelected = true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.delete_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The path shown here is also the field the filter matches against.
        holder.app_name.text=app_arrayList[position].path
        holder.app_size.text=app_arrayList[position].appSize
        holder.app_version.text = app_arrayList[position].versionName

        // The index is captured at bind time while app_arrayList is read when the button is
        // pressed; the notifyDataSetChanged after each swap rebinds rows so the two match.
        holder.recovery_apps.setOnClickListener {
            _click.appDeleteFromPhone(app_arrayList[position], position)
        }
    }

    override fun getItemCount(): Int {
      return app_arrayList.size

    }


    override fun getFilter(): Filter {
        return object : Filter(){
            /**
             * Case-insensitive substring match on path, e.g. "dl" matches "/Download/x.apk"; an
             * empty query returns appList itself.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                // The shown list is only replaced in publishResults, on the UI thread.
                val shown: List<Table_two>
                if (constraint.toString().isEmpty()) {
                    shown = appList as ArrayList<Table_two>
                } else {
                    val list_filter_data: ArrayList<Table_two> = ArrayList<Table_two>()
                    for (model in appList!!) {
                        if (model.path.lowercase().contains(constraint.toString().lowercase())) {
                            list_filter_data.add(model)
                        }
                    }
                    shown = list_filter_data
                }
                val results = FilterResults()
                results.values = shown
                return results
            }

            /**
             * Runs on the UI thread; the list assigned here is what getItemCount and
             * onBindViewHolder read next.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

                app_arrayList = results?.values as ArrayList<Table_two>

                // refresh the list with filter data
                if(app_arrayList.isEmpty()){
                    _empty.visibility=View.VISIBLE
                    _empty.text="Not found..."
                    notifyDataSetChanged()
                }else{
                    _empty.visibility=View.GONE
                    notifyDataSetChanged()
                }
                notifyDataSetChanged()

            }

        }
    }


}
