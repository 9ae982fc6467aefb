/*
 * Lists country dialing codes for a picker screen. Each row shows a country name and its code with
 * a leading plus, and tapping a row sends that code back to the hosting activity as its result and
 * closes it. The list may start null or be swapped through setDatas, and the item count treats
 * null as empty.
 */
package com.evroren.miniprompter.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evroren.miniprompter.R
import com.evroren.miniprompter.bean.CountryCodeItem

class CountryCodeAdapter(activity: Activity, countryCodes: List<CountryCodeItem>?) :
    RecyclerView.Adapter<CountryCodeAdapter.CountryCodeViewHolder>() {

    protected var countryCodes: List<CountryCodeItem>?
    protected var activity: Activity
    private val TAG = CountryCodeAdapter::class.java.simpleName
    private var inflater: LayoutInflater

    init {
        this.activity = activity
        this.countryCodes = countryCodes
        this.inflater = LayoutInflater.from(activity)
    }

    /**
     * Replaces the list reference and returns this adapter so calls can be chained.
     */
    fun setDatas(datas: List<CountryCodeItem>): CountryCodeAdapter {
        this.countryCodes = datas
        return this
    }

    val countryCodeItems: List<CountryCodeItem>?
        get() = countryCodes

    override fun onBindViewHolder(holder: CountryCodeViewHolder, position: Int) {
        // The !! holds because RecyclerView only binds positions below getItemCount, which is zero
        // while the list is null.
        val item = countryCodes!!.get(position)

        holder.tvCountryName.text = item.country

        // The prefix is written back into the item, so a later rebind finds it already present;
        // for example "86" becomes "+86" once and stays that way.
        if (!item.country_code.startsWith("+")) {
            item.country_code = "+" + item.country_code
        }
        holder.tvCountryCode.text = item.country_code

        holder.contentView.setOnClickListener(View.OnClickListener {
            // The caller reads the chosen code from the "country_code" extra, and RESULT_OK is set
            // before finish so it is delivered with the result.
            val intent: Intent = Intent()
            intent.putExtra("country_code", item.country_code)
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CountryCodeViewHolder {
        val itemView = inflater.inflate(R.layout.item_country_code, parent, false)
        return CountryCodeViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return if (countryCodes != null) countryCodes!!.size else 0
    }

    class CountryCodeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var contentView: View
        var tvCountryName: TextView
        var tvCountryCode: TextView

        init {
            this.contentView = itemView.findViewById<View>(R.id.content) as View
            tvCountryName = itemView.findViewById<View>(R.id.tv_country_name) as TextView
            tvCountryCode = itemView.findViewById<View>(R.id.tv_country_code) as TextView
        }
    }
}
