/*
 * Draws a home-screen switch that shows and toggles whether the V2Ray service is running. Redraws
 * come from two places. onUpdate reads V2RayServiceManager.v2rayPoint.isRunning directly, while
 * onReceive takes a state code from an activity broadcast. Both call updateWidgetBackground, which
 * builds one RemoteViews with the click PendingIntent and the state's drawables and pushes it to
 * every given widget id. A tap sends the click broadcast back to this class, and onReceive then
 * starts or stops the service.
 */
package ir.zalnodor.freedom.receiver

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import ir.zalnodor.freedom.R
import ir.zalnodor.freedom.service.V2RayServiceManager
import ir.zalnodor.freedom.util.MessageUtil
import ir.zalnodor.freedom.util.Utils

class WidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        updateWidgetBackground(context, appWidgetManager, appWidgetIds, V2RayServiceManager.v2rayPoint.isRunning)
    }

    private fun updateWidgetBackground(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
        isRunning: Boolean
    ) {
        val views = RemoteViews(context.packageName, R.layout.widget_switch)

        // Creating the widget-click intent.
        val intentClick = Intent(context, WidgetProvider::class.java)
        // This action string must equal the one onReceive compares against, or taps are ignored.
        intentClick.action = "ir.zalnodor.freedom.action.widget.click"
        views.setOnClickPendingIntent(
            R.id.layout_switch,
            PendingIntent.getBroadcast(
                /* context = */ context,
                /* requestCode = */ R.id.layout_switch,
                /* intent = */ intentClick,
                /* flags = */ if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // FLAG_IMMUTABLE only exists from API 23 (M). FLAG_UPDATE_CURRENT reuses a
                    // matching PendingIntent with request code R.id.layout_switch and refreshes
                    // its extras.
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )
        )

        if (isRunning) {
            // In dark mode the icon stays as the layout defines it, and only the background
            // reflects the state.
            if (!Utils.getDarkModeStatus(context)) views.setInt(
                R.id.image_switch,
                "setImageResource",
                R.drawable.ic_stat_name
            )
            views.setInt(
                R.id.layout_switch,
                "setBackgroundResource", R.drawable.ic_rounded_corner_active
            )
        } else {
            if (!Utils.getDarkModeStatus(context)) views.setInt(
                R.id.image_switch,
                "setImageResource",
                R.drawable.ic_stat_name_black
            )
            views.setInt(
                R.id.layout_switch,
                "setBackgroundResource", R.drawable.ic_rounded_corner_grey
            )
        }
        // The same views object goes to each id, so an empty array changes nothing.
        for (appWidgetId in appWidgetIds) appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        if ("ir.zalnodor.freedom.action.widget.click" == intent.action) {
            // The toggle checks the live service state at tap time, not what the widget currently
            // shows.
            if (V2RayServiceManager.v2rayPoint.isRunning) Utils.stopVService(context)
            else Utils.startVServiceFromToggle(context)
        } else if ("ir.zalnodor.freedom.action.activity" == intent.action) {
            // With no AppWidgetManager, the broadcast is dropped without a redraw.
            val mgr = AppWidgetManager.getInstance(context) ?: return
            // A missing extra yields 0, which goes to the else branch unless it equals one of the
            // listed codes.
            when (intent.getIntExtra("key", 0)) {
                MessageUtil.MSG_STATE_RUNNING, MessageUtil.MSG_STATE_START_SUCCESS -> {
                    val appWidgetIds =
                        mgr.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
                    updateWidgetBackground(context, mgr, appWidgetIds, true)
                }

                // A start failure and a stop both show the same inactive look as "not running".
                MessageUtil.MSG_STATE_NOT_RUNNING, MessageUtil.MSG_STATE_START_FAILURE,
                MessageUtil.MSG_STATE_STOP_SUCCESS -> {

                    val appWidgetIds =
                        mgr.getAppWidgetIds(ComponentName(context, WidgetProvider::class.java))
                    updateWidgetBackground(context, mgr, appWidgetIds, false)
                }

                else -> return
            }
        }
    }
}
