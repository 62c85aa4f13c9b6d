/*
 * Fills a list with the server's country zones once it opens and returns the tapped zone as the
 * activity result. The back button finishes with no result set. The zone lookup runs after the
 * list and adapter are already in place, so the list appears empty until the lookup returns.
 */
package com.tellalor.sing.app.user.login.countrycode

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.service.ServiceLocator
import com.dalvenix.core.ui.baseview.SupportActivity
import com.dravivo.common.R
import com.tellalor.sing.login.ui.adapter.AreaCodeAdapter
import com.tellalor.sing.service.user.IJMUserService
import kotlinx.coroutines.launch

/**
 * /loginOld/countrycode/CountryListActivity: the countries the server serves; the tapped one goes
 * back to the caller as "countryNumber" ("+966").
 */
class JMCountryListActivity : SupportActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_countrylist)
        findViewById<View>(R.id.iv_id_back).setOnClickListener { finish() }
        val adapter = AreaCodeAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            setResult(RESULT_OK, Intent().putExtra("countryNumber", "+${adapter.getItem(position).countryCode}"))
            finish()
        }
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The lookup runs in the activity's lifecycle scope, so it is cancelled if the activity is
        // destroyed before the zones arrive.
        lifecycleScope.launch {
            // Each step is null-safe: a missing login manager, a failed result or a missing
            // country list all end with null being passed to the adapter.
            val zones = ServiceLocator.getService(IJMUserService::class.java).loginManager?.getUserZone()?.getOrNull()
            adapter.setNewInstance(zones?.country?.toMutableList())
        }
    }
}
