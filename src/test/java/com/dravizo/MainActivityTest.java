/*
 * Launches the activity against the local API with different users and intent extras, clicks
 * through screens, then checks the visible text, dialogs, list selection and pull-to-refresh
 * behaviour. Most checks match the end of the flattened text list, whose last entry is the open
 * page's title.
 */
package com.dravizo;

import static com.dravizo.Launcher.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.*;
import android.webkit.*;
import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static void assertShows(String userId, String extras, String regex, String... clicks) {
		// The "(?s).*" prefix lets the pattern match only the tail of the text, across newlines,
		// since matches needs the whole string.
		assertTrue(texts(launch(userId, "1", extras, clicks)).matches("(?s).*" + regex));
	}

	private static String pull(ViewGroup container) {
		// Drags 999 px down from the top. The result pairs the first child's top margin just after
		// the drag with its value once the looper settles.
		container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		container.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 999, 0));
		ViewGroup.MarginLayoutParams header = (ViewGroup.MarginLayoutParams) container.getChildAt(0).getLayoutParams();
		int margin = header.topMargin;
		settle();
		return margin + " " + header.topMargin;
	}

	@Test
	public void startsOnTheClubWithItsLogoOrClosesOnAnUnknownStore() {
		assertShows(null, "store_id=1", "Chess Club.*Club details]");
		// An unknown store id leaves the main view with a single child.
		assertNotNull(((ImageView) launch(null, null, "store_id=1").findViewById(R.id.subpage_store_header_imageview)).getDrawable());
		assertEquals(1, launch(null, null, "store_id=99").getMainView().getChildCount());
	}

	@Test
	public void joinAsksToSignInOrJoins() {
		launch(null, null, "store_id=1", "Join club");
		assertEquals("Please sign in first.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// A user who joins can refresh the feed, unlike the signed-out pull in
		// pullingTheFeedReloadsItForMembersOnly.
		assertEquals("0 -48", pull(launch("1", null, "store_id=1", "Join club").findViewById(R.id.page_feed_tab_threads_list)));
	}

	@Test
	public void itemsButtonListsTheDealsOfAShop() {
		assertShows(null, "store_id=2", "Free bookmark, Deals]", "Deals");
	}

	@Test
	public void leavingTheGroupShowsTheJoinButtonAgain() {
		// After leaving through Settings, the join button is back in the visible text.
		assertShows("2", "store_id=1", "Join club.*Club details]", "Settings", "Leave group");
	}

	@Test
	public void infoShowsTheDetailsOrAPlainShopInline() {
		assertShows(null, "store_id=3", "By the library., Store details]");
		// The newline comes from the info page joining its fields, with email last.
		assertShows(null, "store_id=1", "cup.\nchess@campus.edu, Club details]", "Info");
	}

	@Test
	public void showMoreUnfoldsALongDescription() {
		ViewGroup folded = launch(null, null, "store_id=1", "Show more").findViewById(R.id.subpage_store_header_folded_description);
		// Integer.MAX_VALUE max lines means the description is no longer cut.
		assertEquals(Integer.MAX_VALUE, ((TextView) folded.getChildAt(0)).getMaxLines());
	}

	@Test
	public void searchFiltersAndANotifiedPostIsSelected() {
		MainActivity activity = launch(null, null, "store_id=1,post_id=13", "Search");
		// Child 1 of the refresh container is its list view, after the header at child 0.
		ListView listView = (ListView) ((ViewGroup) activity.findViewById(R.id.page_feed_tab_threads_list)).getChildAt(1);
		// Post 13 is selected at position 3 of the list view, counting any header rows.
		assertEquals(3, listView.getSelectedItemPosition());
		TextView search = activity.findViewById(R.id.page_feed_search_edittext);
		search.setText("board");
		search.onEditorAction(0);
		settle();
		assertEquals(2, listView.getCount());
		// Clicking Search twice opens then closes the box, and the club title still shows.
		assertShows(null, "store_id=1", "Chess Club.*", "Search", "Search");
	}

	@Test
	public void pullingTheFeedReloadsItForMembersOnly() {
		assertEquals("0 -48", pull(launch("2", null, "store_id=1").findViewById(R.id.page_feed_tab_threads_list)));
		// Signed out, the margin is -48 both before and after settling.
		assertEquals("-48 -48", pull(launch(null, null, "store_id=1").findViewById(R.id.page_feed_tab_threads_list)));
	}

	@Test
	public void campusServiceShowsItsStoreOrItsOwnFields() {
		assertShows(null, "campus_service_id=1", "Bookshop, Events, Info, Service details]");
		assertShows(null, "campus_service_id=2", "Health Centre, 555-0199, Service details]");
	}

	@Test
	public void leadersOpenTheirProfileOrUserPage() {
		for (String leader : new String[] {"Sam Park, Treasurer, sam@campus.edu", "Dana Lee"}) {
			ViewGroup container = (ViewGroup) launch(null, null, "leaders_store_id=1").getMainView().getChildAt(0);
			assertEquals("0 -48", pull(container));
			((ListView) container.getChildAt(1)).performItemClick(null, leader.length() > 9 ? 0 : 1, 0);
			settle();
			assertTrue(texts((MainActivity) container.getContext()).endsWith(leader + ", Profile]"));
		}
		// Reads the second OLLAnalytics log entry.
		assertEquals("SHOW_LEADER 7", ShadowLog.getLogsForTag("OLLAnalytics").get(1).msg);
	}

	@Test
	public void untrustedCertificateAsksWhetherToGoOn() {
		WebView webView = (WebView) launch(null, null, "url=https://campus.example/").getMainView().getChildAt(0);
		boolean[] proceeded = {false};
		// A handler that only records proceed, with a null SslError, is enough to show the dialog.
		shadowOf(webView).getWebViewClient().onReceivedSslError(webView, new SslErrorHandler() {
			@Override
			public void proceed() { proceeded[0] = true; }
		}, null);
		settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Cancel", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertTrue(proceeded[0]);
	}
}
