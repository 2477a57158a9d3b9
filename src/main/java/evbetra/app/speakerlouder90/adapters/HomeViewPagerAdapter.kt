/*
 * Feeds a ViewPager2 from fragments the caller has already built and passed to setData, so each
 * page position maps straight to the fragment stored at that index.
 */
package evbetra.app.speakerlouder90.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomeViewPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val list: ArrayList<Fragment> = ArrayList()

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(data: ArrayList<Fragment>) {
        list.clear()
        list.addAll(data)
    }

    /**
     * Returns the stored instance itself, not a new fragment, so position must stay below the size
     * of the list last given to setData.
     */
    override fun createFragment(position: Int): Fragment {
        return list[position]
    }
}
