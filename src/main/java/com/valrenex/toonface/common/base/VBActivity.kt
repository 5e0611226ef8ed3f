/*
 * Base activity that creates the view binding in onCreate and shows its root as content.
 */
package com.valrenex.toonface.common.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import base.BaseActivity

abstract class VBActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var binding: VB
    val vb: VB get() = binding
    abstract fun createBinding(): VB
    abstract fun init()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView and init, because binding is lateinit and reading it
        // earlier throws.
        binding = createBinding()
        setContentView(binding.root)
        init()
    }
}
