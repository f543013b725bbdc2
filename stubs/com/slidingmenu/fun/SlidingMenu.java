// Stand-in for com.slidingmenu.fun.SlidingMenu, named only by the unused SlidingActivityBase interface.
package com.slidingmenu.fun;

public class SlidingMenu {
}
