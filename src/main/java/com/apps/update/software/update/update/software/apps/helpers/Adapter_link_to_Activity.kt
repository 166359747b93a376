/*
 * Callbacks through which an adapter hands a chosen item and its list position back to the screen
 * that hosts it.
 */
package com.apps.update.software.update.update.software.apps.helpers

import com.apps.update.software.update.update.software.apps.adapter.AppPropertylModel
import com.apps.update.software.update.update.software.apps.db.Table_two

interface Adapter_link_to_Activity {

    fun shareModelOBJ(appSaverDataModel: AppPropertylModel, position: Int)

    fun appDeleteFromPhone(deleteApp: Table_two, position: Int)

}
