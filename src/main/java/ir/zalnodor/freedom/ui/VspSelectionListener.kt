/*
 * Keeps the chosen VSP in a shared reference and recalculates the price on each spinner selection;
 * the navigation-bar callback always accepts the item.
 */
package ir.zalnodor.freedom.ui

import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import com.google.android.material.navigation.NavigationBarView
import kotlin.jvm.internal.Ref

class VspSelectionListener(
    private val selectedVsp: Ref.ObjectRef<String?>,
    private val activity: MainActivity,
    private val wantedTraffic: Ref.IntRef
) : NavigationBarView.OnItemSelectedListener, AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // position indexes activity.vspList.vspList directly, so the spinner must list its entries
        // in the same order.
        selectedVsp.element = activity.vspList.vspList[position]
        activity.calculatePrice(selectedVsp.element!!, wantedTraffic.element)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // Only the selection is cleared; calculatePrice is not called.
        selectedVsp.element = null
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        return true
    }
}
