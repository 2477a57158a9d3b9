/*
 * Gives each subclass a view binding, built once in onCreate and set as the activity's content
 * view.
 */
package evbetra.app.reloudly.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

abstract class NewBaseActivity<viewBinding : ViewBinding> : AppCompatActivity() {

    protected lateinit var binding: viewBinding
    abstract fun getViewBinding(): viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is lateinit, so reading it before this line runs throws.
        binding = getViewBinding()
        setContentView(binding.root)
    }


}
