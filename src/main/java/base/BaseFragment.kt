/*
 * Base for pages built on a data-binding layout. onCreateView only inflates; onViewCreated then
 * runs initBase before the subclass's onInitialize, so a subclass finds a ready binding there.
 * Resume and pause are passed on to onUserVisibleChanged as true and false.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meldatro.apps.teammanager.BR
import kotlin.reflect.KClass

/**
 * A page on a data-binding layout: makes the binding from the layout and the view model from its
 * class, and sets this page (variable `fragment`) and the view model (variable `viewModel`) on the
 * binding, so that the layout's clicks reach their handlers.
 */
abstract class BaseFragment<B : ViewDataBinding, VM : ViewModel>(
    private val layoutId: Int,
    private val viewModelClass: KClass<VM>
) : Fragment() {

    lateinit var binding: B
        private set

    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass.java) }

    /** Whether the page has loaded its content once. */
    var isLoaded = false

    /** The page's own set-up, once its views exist. */
    abstract fun onInitialize(savedInstanceState: Bundle?)

    /** Called when the page comes into view (true) and goes out of it (false). */
    open fun onUserVisibleChanged(visible: Boolean) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBase()
        onInitialize(savedInstanceState)
    }

    /** Sets this page and its view model on the binding. */
    fun initBase() {
        // The view's lifecycle rather than the fragment's, so LiveData in the layout stops
        // updating once the view is destroyed, even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.fragment, this)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
    }

    /**
     * False until onCreateView has run.
     */
    fun isViewReady(): Boolean = this::binding.isInitialized

    override fun onResume() {
        super.onResume()
        onUserVisibleChanged(true)
    }

    override fun onPause() {
        super.onPause()
        onUserVisibleChanged(false)
    }
}
