/*
 * Robolectric test of BaseActivity.requestPermission. The action runs only when every permission
 * in the named group is reported granted, and it runs at once, with no request, when the app
 * already holds them all. Results are fed back by calling onRequestPermissionsResult with
 * REQUEST_PERMISSION.
 */
package base

import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun storageActionRunsOnlyWhenTheWholeGroupIsGranted() {
        // A screen asks for one set of permissions at a time: each answer goes to a new one.
        fun screen() = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        var activity = screen()
        val storage = BaseActivity.permissionsOf("STORAGE")
        var runs = 0
        activity.requestPermission("STORAGE") { runs++ }
        // The request must name exactly the group's permissions, in the order permissionsOf
        // returns them.
        assertArrayEquals(storage, shadowOf(activity).lastRequestedPermission.requestedPermissions)
        // One denial out of two keeps the action from running, so runs stays at 0.
        activity.onRequestPermissionsResult(BaseActivity.REQUEST_PERMISSION, storage, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        assertEquals(0, runs)
        activity = screen()
        activity.requestPermission("STORAGE") { runs++ }
        // With both permissions granted, the action stored on this new screen runs once.
        activity.onRequestPermissionsResult(BaseActivity.REQUEST_PERMISSION, storage, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        assertEquals(1, runs)
        // Already granted: no request, the action runs at once.
        shadowOf(activity.application).grantPermissions(*storage)
        activity.requestPermission("STORAGE") { runs++ }
        assertEquals(2, runs)
    }
}
