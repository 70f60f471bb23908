/*
 * Empty class with no fields, methods or declared supertype.
 */
package com.zalralix.koolkatz.ui.fragment;

public class GameButtonsFragment {
}
