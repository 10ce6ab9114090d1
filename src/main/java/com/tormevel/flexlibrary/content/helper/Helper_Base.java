package com.tormevel.flexlibrary.content.helper;

import android.content.Context;

import java.util.ArrayList;

/**
 * What every helper that writes a list of rows to FlexConnect offers.
 */
public interface Helper_Base {

	boolean insertList(Context pContext, ArrayList pData);
}
