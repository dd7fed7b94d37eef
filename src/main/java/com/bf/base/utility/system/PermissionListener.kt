/*
 * Outcomes of a permission request, each tagged with the key it registered under.
 */
package com.bf.base.utility.system

interface PermissionListener {
    fun permissionGranted(registerKey: String)
    fun requiredShowDialog(registerKey: String)
}
