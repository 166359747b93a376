/*
 * Lets a pager page reload its app list when positions are re-queried.
 */
package com.apps.update.software.update.update.software.apps.helpers

interface RefreshApps {
    fun app_refresh()
}
