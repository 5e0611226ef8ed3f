package com.valrenex.toonface

import java.lang.reflect.Method
import org.koin.core.context.stopKoin
import org.robolectric.TestLifecycleApplication
import purchase.PurchaseState

/**
 * App as Robolectric starts it for each test (by this name); after each test Koin is stopped and the
 * paid state cleared.
 */
class TestApp : App(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    /**
     * Koin and the paid state are global. Koin would refuse to start again in the next test's App
     * unless it is stopped here.
     */
    override fun afterTest(method: Method) {
        stopKoin()
        PurchaseState.purchased = false
    }
}
