/*
 * Creates the binding in onCreate through the subclass's getViewBinding, so binding is usable from
 * onCreate onward.
 */
package evbetra.app.reloudly.fragments

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragmentNew<viewBinding : ViewBinding> : Fragment() {
    protected lateinit var binding: viewBinding
    abstract fun getViewBinding(): viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
    }
}
