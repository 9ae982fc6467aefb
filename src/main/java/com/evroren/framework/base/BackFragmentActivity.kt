/*
 * On first creation, resolves one fragment from the intent extras, preferring a registered
 * instance over a class name, and commits it into the single frame. Registered instances sit in a
 * static map until an activity takes them out. Up navigation finishes the activity unless
 * handleBackFinish claims it.
 */
package com.evroren.framework.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityFragmentBinding
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hosts one fragment: the class named by the extra "fragmentClassName", or the instance that
 * registerFragment/saveFragment stored under the extra "fragmentKey". The extras become the
 * fragment's arguments; "title" and "hideTitle" set the action bar. It is a Hilt entry point, so
 * it can host Hilt fragments.
 */
open class BackFragmentActivity : BaseActivity(), GeneratedComponentManagerHolder {

    private lateinit var binding: ActivityFragmentBinding
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as BackFragmentActivityInjector).injectBackFragmentActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Without extras an empty bundle stands in, so every lookup below sees its default.
        val extras = intent.extras ?: Bundle()
        supportActionBar?.let {
            if (extras.getBoolean("hideTitle", false)) it.hide()
            it.title = extras.getString("title") ?: ""
            it.setDisplayHomeAsUpEnabled(true)
        }
        // After recreation the fragment manager has already restored the fragment; adding it again
        // would stack a duplicate.
        if (savedInstanceState != null) return
        // remove hands out each registered instance once. A second launch with the same key falls
        // through to fragmentClassName, and with neither extra the frame stays empty.
        val fragment = extras.getString("fragmentKey")?.let { fragments.remove(it) }
            ?: extras.getString("fragmentClassName")?.let {
                supportFragmentManager.fragmentFactory.instantiate(classLoader, it)
            } ?: return
        // Arguments set by the caller win; otherwise the whole extras bundle, including
        // fragmentKey and title, becomes the arguments.
        if (fragment.arguments == null) fragment.arguments = extras
        supportFragmentManager.beginTransaction()
            .replace(binding.activityFramelayout.id, fragment, fragmentTag(fragment))
            .commitNow()
    }

    fun currentFragment(): Fragment? =
        supportFragmentManager.findFragmentById(binding.activityFramelayout.id)

    /** Returns true when the back press has been handled here. */
    open fun handleBackFinish(): Boolean = false

    override fun onSupportNavigateUp(): Boolean {
        if (!handleBackFinish()) finish()
        return true
    }

    companion object {
        private val fragments = HashMap<String, Fragment>()

        /**
         * Class name plus identity hash, e.g. a.b.MyFragment@1183; the same instance always gives
         * the same tag.
         */
        fun fragmentTag(fragment: Fragment): String =
            fragment.javaClass.name + "@" + System.identityHashCode(fragment)

        fun registerFragment(fragment: Fragment): String {
            val key = fragmentTag(fragment)
            fragments[key] = fragment
            return key
        }

        fun saveFragment(fragment: Fragment): String = registerFragment(fragment)
    }
}
