/*
 * Shows a WebViewFragment for a URL taken from the launching intent, and can set the toolbar from
 * an ActivitySettings extra. If there are no extras or no URL extra, it calls finish(). The
 * fragment is added only on first creation.
 */
package com.daltatro.etnamobile.android.activity

import android.os.Bundle
import android.view.MenuItem
import com.daltatro.etnamobile.android.R
import com.daltatro.etnamobile.android.fragment.WebViewFragment

class WebViewActivity2 : SessionActivity(R.layout.details_layout, emptyList()) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val extras = intent.extras

        if(extras == null) {
            finish()
        }

        extras?.apply {
            (getSerializable("ACTIVITY_SETTINGS") as ActivitySettings?)?.apply {
                // enableSupportActionBar decides whether the title goes through the support action
                // bar or straight onto the toolbar; a blank title leaves the toolbar as it is.
                if(enableSupportActionBar){
                    setSupportActionBar(toolbar)
                }
                if(toolbarTitle.isNotBlank()){
                    if(enableSupportActionBar) {
                        supportActionBar?.title = toolbarTitle
                    } else {
                        toolbar.title = toolbarTitle
                    }
                }
            }
        }

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would create a duplicate.
        if (savedInstanceState == null) {
            extras?.apply {
                val url = getString("WEB_VIEW_ACTIVITY_URL")
                if(url == null) {
                    finish()
                }
                val bundle = Bundle().apply {
                    putString("WEB_URL", url)
                }
                val fragment = WebViewFragment()
                fragment.arguments = bundle
                // The fragment's class name is used as its tag, and replace() drops whatever is in
                // the container.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, fragment, fragment::class.simpleName)
                    .commit()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }


}
