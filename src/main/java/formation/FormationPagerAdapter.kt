/*
 * Supplies the formation screen's pages: getItem builds a fresh fragment per index, getPageTitle
 * returns the matching title, and only the current page is resumed.
 */
package formation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The three pages of the formation screen, at the index of their formationType: 0 manual seed,
 * 1 auto seed, 2 random. [titles] are the tab titles (R.array.formation_tab_title), in that order.
 */
class FormationPagerAdapter(
    fm: FragmentManager,
    private val titles: Array<String>
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * The title count sets the page count.
     */
    override fun getCount(): Int = titles.size

    /**
     * Any position from 2 up gives the random page.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> FormationManualSeedFragment()
            1 -> FormationAutoSeedFragment()
            else -> FormationRandomFragment()
        }
    }

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
