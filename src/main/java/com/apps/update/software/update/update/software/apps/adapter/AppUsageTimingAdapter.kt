/*
 * Feeds a RecyclerView with per-app usage rows, each showing an icon, a name, a "Total Time Spend"
 * line and a progress bar whose value is banded from usageDuration. The adapter keeps two lists:
 * usage_app_arrayList is what gets bound and counted, while app_list holds the list given at
 * construction and is what every search reads. The Filter builds a matching subset on its worker
 * thread, then publishResults swaps it into usage_app_arrayList, shows or hides the _empty label
 * and refreshes the rows.
 */
package com.apps.update.software.update.update.software.apps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.apps.update.software.update.update.software.apps.R

import java.util.ArrayList

class AppUsageTimingAdapter(
    var _context: Context,
    var usage_app_arrayList: ArrayList<AppTimingUsageModel>,
    var _empty: TextView
) :
    RecyclerView.Adapter<AppUsageTimingAdapter.ViewHolder>(),Filterable {
    /**
     * Unfiltered source for getFilter; it starts as the same list object as usage_app_arrayList
     * and is never reassigned here, so each query searches the full list rather than the previous
     * result.
     */
    var app_list: ArrayList<AppTimingUsageModel>? = usage_app_arrayList

    /**
     * Looks up the row's views once so onBindViewHolder can reuse them when rows are recycled.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var app_icon: AppCompatImageView
        var app_name: TextView
        var app_progress_bar: ProgressBar

        var tv_totalTimeSpend:TextView
        init {
            app_icon = itemView.findViewById(R.id.appIcon)
            app_name = itemView.findViewById(R.id.appName)
            app_progress_bar = itemView.findViewById(R.id.progressBar)

            tv_totalTimeSpend=itemView.findViewById(R.id.total_time_spend)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.data_usage_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.app_icon.setImageDrawable(usage_app_arrayList.get(position).appIcon)
        holder.app_name.text = usage_app_arrayList.get(position).appName
        // A TextView runs marquee scrolling only while selected, so a marquee-ellipsized name can
        // scroll instead of staying cut off.
        holder.app_name.isSelected = true

        holder.tv_totalTimeSpend.text="Total Time Spend "+usage_app_arrayList.get(position).spendTime
        holder.tv_totalTimeSpend.isSelected = true

        // Maps usageDuration to a banded progress value: 0 shows 0, above 0 and under 1 shows 1, 1
        // to under 2 shows 5, anything else under 9 shows 10, 9 to under 20 shows 15, and from 20
        // up each band of ten shows its midpoint, e.g. 23.5 falls in 20 to under 30 and shows 25.
        if (usage_app_arrayList.get(position).usageDuration==0f) {
            holder.app_progress_bar.progress = 0
        } else if (usage_app_arrayList.get(position).usageDuration < 1  &&usage_app_arrayList.get(position).usageDuration>=0f) {
            holder.app_progress_bar.progress = 1
        } else if (usage_app_arrayList.get(position).usageDuration < 2 && usage_app_arrayList.get(position).usageDuration>=1) {
            holder.app_progress_bar.progress = 5
        } else if (usage_app_arrayList.get(position).usageDuration < 9 ) {
            holder.app_progress_bar.progress = 10
        }
        else if (usage_app_arrayList.get(position).usageDuration < 20&&usage_app_arrayList.get(position).usageDuration>=9) {
            holder.app_progress_bar.progress = 15
        }else if (usage_app_arrayList.get(position).usageDuration < 30&&usage_app_arrayList.get(position).usageDuration>=20) {
            holder.app_progress_bar.progress = 25
        }
        else if (usage_app_arrayList.get(position).usageDuration < 40&&usage_app_arrayList.get(position).usageDuration>=30) {
            holder.app_progress_bar.progress = 35
        }
        else if (usage_app_arrayList.get(position).usageDuration < 50&&usage_app_arrayList.get(position).usageDuration>=40) {
            holder.app_progress_bar.progress = 45
        }
        else if (usage_app_arrayList.get(position).usageDuration < 60&&usage_app_arrayList.get(position).usageDuration>=50) {
            holder.app_progress_bar.progress = 55
        }
        else if (usage_app_arrayList.get(position).usageDuration < 70&&usage_app_arrayList.get(position).usageDuration>=60) {
            holder.app_progress_bar.progress = 65
        }
        else if (usage_app_arrayList.get(position).usageDuration < 80&&usage_app_arrayList.get(position).usageDuration>=70) {
            holder.app_progress_bar.progress = 75
        }
        else if (usage_app_arrayList.get(position).usageDuration < 90&&usage_app_arrayList.get(position).usageDuration>=80) {
            holder.app_progress_bar.progress = 85
        }
        else if (usage_app_arrayList.get(position).usageDuration < 100&&usage_app_arrayList.get(position).usageDuration>=90) {
            holder.app_progress_bar.progress = 95
        }
        else {
            // From 100 upward the bar takes the whole-number part of usageDuration, e.g. 150.7
            // gives 150.
            holder.app_progress_bar.progress = usage_app_arrayList[position].usageDuration.toInt()
        }


    }

    /**
     * Counts the current, possibly filtered, list, so the row count follows the latest
     * publishResults.
     */
    override fun getItemCount(): Int {
        return usage_app_arrayList.size
    }

    override fun getFilter(): Filter {
      return object :Filter(){
          /**
           * Matching is a case-insensitive substring test on appName, e.g. the query "CAL" keeps
           * both "Calendar" and "Pocket Calculator".
           */
          override fun performFiltering(constraint: CharSequence?): FilterResults? {

              // A null constraint becomes the text "null" here, so only an empty query restores
              // the full list. The shown list is only replaced in publishResults.
              val shown: ArrayList<AppTimingUsageModel>
              if (constraint.toString().isEmpty()) {
                  // An empty query hands back app_list itself, so afterwards the shown list and
                  // the source list are the same object again.
                  shown = app_list!!
              } else {
                  val list_filter_data: ArrayList<AppTimingUsageModel> = ArrayList<AppTimingUsageModel>()
                  for (model in app_list!!) {
                      if (model.appName.lowercase().contains(constraint.toString().lowercase())) {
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
           * Runs on the UI thread, which is why the list swap and the notify calls happen here
           * rather than in performFiltering.
           */
          override fun publishResults(constraint: CharSequence?, results: FilterResults?) {

              usage_app_arrayList = results?.values as ArrayList<AppTimingUsageModel>

              // refresh the list with filter data
              if(usage_app_arrayList.isEmpty()){
                  _empty.visibility=View.VISIBLE
                  // The "Not found..." text is written only on an empty result; otherwise the
                  // label is just hidden and its text left as it was.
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
