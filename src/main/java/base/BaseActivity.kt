/*
 * Base for screens built on a data-binding layout: a subclass passes its layout id and view model
 * class, and onCreate does the set-up before calling onInit. The order in onCreate matters,
 * because onInit may read binding, which must already exist with its variables set and evaluated.
 * onPostInit runs from onPostCreate, after the platform has finished creating the screen. Toolbar
 * taps go to whichever ScrollToTopListener was set last.
 */
package base

import android.app.Activity
import android.os.Bundle
import com.meldatro.apps.teammanager.BR
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

/**
 * A screen on a data-binding layout: makes the binding from the layout and the view model from
 * its class, and sets both this screen (variable `activity`) and the view model (variable
 * `viewModel`) on the binding, so that the layout's clicks reach their handlers.
 */
abstract class BaseActivity<B : ViewDataBinding, VM : ViewModel>(
    private val layoutId: Int,
    private val viewModelClass: KClass<VM>
) : AppCompatActivity() {

    /** Called when the screen's own work may scroll its list back to the top. */
    interface ScrollToTopListener {
        fun scrollToTop()
    }

    /** Told of the screen's own callbacks. */
    interface ActivityCallback {
        fun onActivityCallback()
    }

    /**
     * Set once in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    /**
     * Created on first use, which is the setVariable call in onCreate; ViewModelProvider keeps the
     * same instance for this screen across configuration changes.
     */
    val viewModel: VM by lazy { ViewModelProvider(this).get(viewModelClass.java) }

    /**
     * Both listeners are held until replaced; passing null to their setters removes them.
     */
    private var scrollToTopListener: ScrollToTopListener? = null
    private var activityCallback: ActivityCallback? = null

    /** The screen's own set-up, once the binding exists. */
    abstract fun onInit(savedInstanceState: Bundle?)

    /** Set-up that needs the whole screen created. */
    open fun onPostInit(savedInstanceState: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        // Lets LiveData used in the layout update the views while this screen is active.
        binding.lifecycleOwner = this
        binding.setVariable(BR.activity, this)
        binding.setVariable(BR.viewModel, viewModel)
        binding.executePendingBindings()
        onInit(savedInstanceState)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        onPostInit(savedInstanceState)
    }

    /** A tap on the toolbar scrolls the screen's list back to the top. */
    fun initToolbar(toolbar: Toolbar) {
        toolbar.setOnClickListener { scrollToTopListener?.scrollToTop() }
    }

    fun setOnScrollTopListener(listener: ScrollToTopListener?) {
        scrollToTopListener = listener
    }

    fun setActivityCallback(callback: ActivityCallback?) {
        activityCallback = callback
    }

    /**
     * Works on the activity passed in, which need not be this screen.
     */
    fun applyWindowInsets(activity: Activity) {
        ViewCompat.requestApplyInsets(activity.window.decorView)
    }
}
