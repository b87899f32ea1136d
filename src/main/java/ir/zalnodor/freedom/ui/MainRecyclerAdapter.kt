/*
 * Binds each cached server to a row that shows a selection marker, its remarks and the stored test
 * delay. Tapping a row stores it as the selected server and redraws every row.
 */
package ir.zalnodor.freedom.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ir.zalnodor.freedom.R
import ir.zalnodor.freedom.util.MmkvManager

/** The server list: each server's remarks and its last test delay; a tap selects it. */
class MainRecyclerAdapter(private val activity: MainActivity) : RecyclerView.Adapter<MainRecyclerAdapter.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name)!!
        val testResult: TextView = view.findViewById(R.id.tv_test_result)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_recycler_main, parent, false))

    /**
     * The row count follows the view model's cached list.
     */
    override fun getItemCount() = activity.mainViewModel.serversCache.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val guid = activity.mainViewModel.serversCache[position].guid
        val selected = guid == MmkvManager.getSelectServer()
        holder.name.text = (if (selected) "● " else "") + activity.mainViewModel.serversCache[position].profile.remarks
        val delay = MmkvManager.decodeServerTestDelayMillis(guid)
        holder.testResult.text = delay?.let { "${it}ms" }.orEmpty()
        // With no delay the text is empty and uses the normal color; a negative delay such as -1
        // shows "-1ms" in red.
        holder.testResult.setTextColor(ContextCompat.getColor(activity, if ((delay ?: 0) < 0) R.color.colorPingRed else R.color.colorPing))
        holder.itemView.setOnClickListener {
            MmkvManager.setSelectServer(guid)
            // Every row is redrawn because the old selection's marker must also disappear.
            notifyDataSetChanged()
        }
    }
}
