/*
 * Shows app rows in a RecyclerView, passes a tapped row's model and position to an
 * Adapter_link_to_Activity, and narrows the rows by a case-insensitive name search. Two references
 * are kept: app_list stays on the list given at construction, while all_app_arrayList is the list
 * that is bound and counted. publishResults swaps all_app_arrayList for a filtered copy, or back
 * to app_list itself. refreshAdapter removes one package from the bound list, and from app_list
 * when the two differ. The _empty TextView shows whenever the bound list is empty.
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

import java.util.Locale

// APP SELECTION ADAPTER
class AppDeleteBatchAdapter(
    var _context: Context,
    var all_app_arrayList: ArrayList<AppPropertylModel>,
    var _click: Adapter_link_to_Activity,
    var _empty: TextView
) : RecyclerView.Adapter<AppDeleteBatchAdapter.ViewHolder>(),
    Filterable {
    // full, unfiltered list the search filter works from
    var app_list: ArrayList<AppPropertylModel>?

    init {
        app_list = all_app_arrayList
        // The empty-state view is set here and afterwards only in publishResults, so removals
        // through refreshAdapter do not change it.
        if (all_app_arrayList.isEmpty()) {
            _empty.visibility = View.VISIBLE
        } else {
            _empty.visibility = View.GONE
        }
    }

    fun refreshAdapter(packageName: String) {
        // During a search the full list loses the package too, so clearing the search does not
        // bring it back.
        if (app_list !== all_app_arrayList) app_list?.removeAll { it.appPackage == packageName }
        // Only the first row with the package is removed, and the loop stops right after changing
        // the list.
        for (model in all_app_arrayList) {
            if (model.appPackage == packageName) {
                all_app_arrayList.remove(model)
                notifyDataSetChanged()
                break
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.batch_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // position indexes the currently bound list, which is either the full list or the search
        // result.
        holder.imageView_icon.setImageDrawable(all_app_arrayList[position].appIcon)
        holder.app_name.text = all_app_arrayList[position].appName
        holder.app_size.text = all_app_arrayList[position].appSize
        holder.app_version.text = all_app_arrayList[position].appVersion

        // The model and position are captured when the row is bound, and handed over on tap.
        holder.check_btn.setOnClickListener { _click.shareModelOBJ(all_app_arrayList[position], position) }
    }

    // filter class
    //========================================////////////////////--search doing here--///////////////========================================
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                // An empty query restores the full list instead of filtering it. The shown list is
                // only replaced in publishResults, on the UI thread that binds it.
                val shown: ArrayList<AppPropertylModel>
                if (charSequence.toString().isEmpty()) {
                    shown = app_list!!
                } else {
                    val filteredList = ArrayList<AppPropertylModel>()
                    for (row in app_list!!) {
                        // Both sides are lowercased in the default locale, so the query "map"
                        // matches an app named "Google Maps".
                        if (row.appName.lowercase(Locale.getDefault()).contains(
                                charSequence.toString().lowercase(
                                    Locale.getDefault()
                                )
                            )
                        ) {
                            filteredList.add(row)
                        }
                    }
                    shown = filteredList
                }
                val filterResults = FilterResults()
                filterResults.values = shown
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {

                // values is always the ArrayList built in performFiltering, which is either
                // app_list itself or a new filtered copy.
                all_app_arrayList = filterResults?.values as ArrayList<AppPropertylModel>
                if (all_app_arrayList.isEmpty()) {
                    _empty.visibility = View.VISIBLE
                    // The text is replaced here and is not reset when later results are non-empty.
                    _empty.text = "Not found..."
                    notifyDataSetChanged()

                } else {
                    _empty.visibility = View.GONE
                    notifyDataSetChanged()
                }
                notifyDataSetChanged()
            }
        }
    }
    //========================================////////////////////--search finish here--///////////////========================================

    override fun getItemCount(): Int {
        // The count follows the bound list, so it shrinks while a search is active.
        return all_app_arrayList.size
    }
    //--------------------View Holder-----------------------------------------

    inner class ViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var imageView_icon = itemView.findViewById<AppCompatImageView>(R.id.RameIcon)
        var app_name = itemView.findViewById<TextView>(R.id.appName)
        var app_size = itemView.findViewById<TextView>(R.id.size)
        var app_version = itemView.findViewById<TextView>(R.id.version)
        var check_btn = itemView.findViewById<TextView>(R.id.launchBtn)

        init {
            // Selecting the TextViews lets long text scroll when the row layout uses marquee
            // ellipsizing.
            app_name.isSelected = true
            app_size.isSelected = true
            app_version.isSelected = true
        }
    }
}
