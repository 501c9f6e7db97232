/*
 * Declares WelcomePagerAdapter as an empty class with no members.
 */
package com.quarorex.abc.welcome

class WelcomePagerAdapter
