/*
 * Feed page that gives a post id, boxed so it can be null.
 */
package com.dravizo.view.page.feed;

public interface IFeedPage {

	Integer getNotifiedPostId();
}
