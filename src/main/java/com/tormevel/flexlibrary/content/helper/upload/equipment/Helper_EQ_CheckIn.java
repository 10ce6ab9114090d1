package com.tormevel.flexlibrary.content.helper.upload.equipment;

/**
 * Named for equipment check-in uploads; only its name is used, as the log tag of
 * Helper_UP_ToolboxAttendance.
 */
public class Helper_EQ_CheckIn {

}
