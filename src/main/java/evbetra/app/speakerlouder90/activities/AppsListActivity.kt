/*
 * Lists the device's launchable apps, except this one, as a checkable list and saves the checked
 * package names as the "selected_packages" list in sharedPrefManager. Loading runs on the IO
 * dispatcher: it fills appsListFull, then copies it into appsList, which the adapter shows and the
 * search filter rebuilds. Row taps and the select-all checkbox flip the state of InstalledApp
 * objects that both lists share. After each change the saved list is rebuilt from appsListFull.
 * Searches and select-all presses are ignored while the progress bar is visible.
 */
package evbetra.app.speakerlouder90.activities

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.widget.SearchView
import androidx.lifecycle.lifecycleScope

import com.talrivan.internalspeakertester.ads_libs.AppLovinUtils
import com.bratetia.approck.lib.admob.AdMobUtil

import evbetra.app.speakerlouder90.adapters.AppListAdapter
import evbetra.app.speakerlouder90.databinding.ActivityAppsListBinding
import evbetra.app.speakerlouder90.models.InstalledApp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppsListActivity : BaseActivity<ActivityAppsListBinding>() {

	override var className: String = "AppsListActivity"
	/**
	 * Holds every loaded app; appsList holds a search-filtered subset of the same objects, so
	 * flipping a row's state is seen through both lists.
	 */
	private val appsListFull = ArrayList<InstalledApp>()
	internal val appsList = ArrayList<InstalledApp>()
	internal val appListAdapter = AppListAdapter()
	private var job: Job? = null

	private fun getAllInstalledApps() {
		log("getInstalledApps")
		binding.progressBar.visibility = View.VISIBLE
		// Read before the coroutine starts, so a row starts checked if its package name was saved
		// earlier.
		val selectedList = getSelectedApps()
		job = lifecycleScope.launch(Dispatchers.IO) {
			val localAppsList = appsListFull

			localAppsList.clear()
			val pm = packageManager
			for (packageInfo in pm.getInstalledApplications(PackageManager.GET_META_DATA)) {
				val appName = pm.getApplicationLabel(packageInfo)
				val packageName = packageInfo.packageName ?: continue
				if (packageName == this@AppsListActivity.packageName)
					continue
				// Only apps that can be launched are listed
				if (pm.getLaunchIntentForPackage(packageName) != null) {
					localAppsList.add(InstalledApp(appName.toString(), packageName, selectedList.contains(packageName)))
				}
			}
			// The comparison ignores case, so "apple" sorts before "Banana".
			localAppsList.sortWith { app1, app2 -> app1.appName.compareTo(app2.appName, true) }
			appsList.clear()
			appsList.addAll(localAppsList)
			// Adapter and view updates are switched to the main thread because the loop above runs
			// on IO.
			withContext(Dispatchers.Main) {
				appListAdapter.setData(appsList)
				updateSelectAllCheckBox()
				binding.progressBar.visibility = View.GONE
			}
		}
	}

	private fun getSelectedApps(): ArrayList<String> {
		log("getSelectedApps")
		return sharedPrefManager.getListString("selected_packages")
	}

	private fun isAllSelected(): Boolean {
		log("isAllSelected")
		for (app in appsListFull) {
			// With an empty appsListFull the loop never runs and this returns true, so the
			// checkbox shows as checked.
			if (!app.state) {
				return false
			}
		}
		return true
	}

	private val adapterListener = object : AppListAdapter.ClickListener {
		override fun itemClicked(view: View, item: Any, position: Int) {
			log("adapterListener : itemClicked : item = $item : position = $position")
			if (item is InstalledApp) {
				// position indexes the filtered appsList, not appsListFull, so it must come from
				// the list that is currently shown.
				appsList[position].state = !item.state
				appListAdapter.notifyItemChanged(position)
				updateSelectAllCheckBox()
				updateSelected()
				AdMobUtil.buttonClickCount(this@AppsListActivity)
			}
		}
	}

	private val searchListener = object : SearchView.OnQueryTextListener {
		override fun onQueryTextSubmit(query: String): Boolean {
			log("onQueryTextSubmit : query = $query")
			return false
		}

		override fun onQueryTextChange(query: String): Boolean {
			log("onQueryTextChange : query = $query")
			// Ignore queries while the app list is still loading
			if (binding.progressBar.visibility == View.VISIBLE) return false
			// An empty query matches every name, so clearing the search restores the full list.
			appsList.clear()
			for (app in appsListFull) {
				if (app.appName.contains(query, true)
					|| app.packageName.contains(query, true)
				) {
					appsList.add(app)
				}
			}
			appListAdapter.setData(appsList)
			return false
		}
	}

	/**
	 * Only user presses act, so setting isChecked from updateSelectAllCheckBox does not trigger
	 * select-all or deselect-all. Like a search, a press is ignored while the app list is still
	 * loading, as the loader is still filling appsListFull.
	 */
	private val checkListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
		if (buttonView.isPressed && binding.progressBar.visibility != View.VISIBLE) {
			// Hidden apps are included: select-all changes apps that the current search has
			// filtered out.
			for (app in appsListFull) {
				app.state = isChecked
			}
			// Passing appsList keeps the current search filter while the rows redraw with their
			// new states.
			appListAdapter.setData(appsList)
			updateSelected()
			AdMobUtil.buttonClickCount(this@AppsListActivity)
		}
	}

	internal fun updateSelectAllCheckBox() {
		log("updateSelectAllCheckBox")
		binding.checkBoxAll.isChecked = isAllSelected()
	}

	private fun updateSelected() {
		log("updateSelected")
		val selectedList = ArrayList<String>()
		// Built from appsListFull, so the checked state of apps hidden by a search is still saved.
		for (app in appsListFull) {
			if (app.state)
				selectedList.add(app.packageName)
		}
		sharedPrefManager.putListString("selected_packages", selectedList)
	}

	override fun getViewBinding() = ActivityAppsListBinding.inflate(layoutInflater)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		log("onCreate")
		binding.apply {
			rvAppsList.adapter = appListAdapter
			searchView.setOnQueryTextListener(searchListener)
			checkBoxAll.setOnCheckedChangeListener(checkListener)
			appListAdapter.setListener(adapterListener)
			btnBack.setOnClickListener {
				log("btnBack.setOnClickListener")
				onBackPressed()
			}
		}
		// Started after the listeners are attached, and the progress bar stays visible until the
		// data is ready.
		getAllInstalledApps()
		AppLovinUtils.screenOpenCount(this)
	}

	override fun onBackPressed() {
		super.onBackPressed()
		log("onBackPressed")
		// Stops the loading coroutine if the user leaves before it finishes.
		job?.cancel()
	}
}
