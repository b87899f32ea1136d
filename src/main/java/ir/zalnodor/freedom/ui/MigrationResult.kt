/*
 * Shows a toast with the migration outcome, and reloads the server list only when the migration
 * succeeded.
 */
package ir.zalnodor.freedom.ui

import ir.zalnodor.freedom.R
import ir.zalnodor.freedom.extension.toast

fun MainActivity.notifyMigrationResult(migrationResult: Boolean) {
    if (migrationResult) {
        toast(getString(R.string.migration_success))
        mainViewModel.reloadServerList()
    } else {
        toast(getString(R.string.migration_fail))
    }
}
