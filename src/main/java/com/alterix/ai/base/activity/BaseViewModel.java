/*
 * An empty androidx ViewModel subclass that adds no state or behavior.
 */
package com.alterix.ai.base.activity;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
