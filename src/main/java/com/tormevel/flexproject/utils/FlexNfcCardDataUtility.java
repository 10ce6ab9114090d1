package com.tormevel.flexproject.utils;

import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentList;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubEmployee;

import java.util.Locale;

public class FlexNfcCardDataUtility {
	
	private static final String TAG = FlexNfcCardDataUtility.class.getSimpleName();
	private static final boolean DEBUG=false;
	
	
	public enum dataType {
		DATA_TYPE_EMPLOYEE, DATA_TYPE_EQUIPMENT,DATA_TYPE_SUBEMPLOYEE
	}
	
	public static String FlexNFCCardDataFromEmployee(Employee employee,
				String customerID) {
		if(customerID.length() > 16){
			return "";
		}else
			return compileData(dataType.DATA_TYPE_EMPLOYEE, customerID, employee.getEmployeeId());
	}


	public static String FlexNFCCardDataFromSubEmployee(SubEmployee subEmployee,
			String customerID) {
		if(customerID.length() > 16){
			return "";
		}else
			return compileData(dataType.DATA_TYPE_SUBEMPLOYEE, customerID, subEmployee.getSubemployeeId());
	}
		
	
	public static String flexNFCCardDataFromEquipment(EquipmentList equipment,
				String customerID) {
		//this method checks that the customer id fits into the max length, then
		//returns a compiled data string
		//REQUIRES: No requires, but if called with a customer id longer than 16 characters, it returns an empty
		// string
		//MODIFIES: Nothing
		//Input: customer id, equipment (may be null, then item id 0 is used)
		//Output: compiled data string for the equipment
		if( customerID.length()>16){
			return "";
		}else{
			if(equipment != null)
				return compileData(dataType.DATA_TYPE_EQUIPMENT, customerID,
						equipment.getEquipmentlistId());
			else
				return compileData(dataType.DATA_TYPE_EQUIPMENT, customerID,0);
	}
	}

	/**
	 * getBytes() uses the platform default charset. Non-ASCII customer ids yield more bytes than
	 * characters and shift the block boundaries.
	 */
	public static byte[] getFirstBlock(String compiledString){
		//this method takes out the first 16 bytes of the string to be stored in the first block
		//REQUIRES: compiledString is at least 16 bytes long
		//MODIFIES: Nothing
		//Input: String
		//Output: dta = string converted to bytes, the first 16 of those bytes
		byte[] compiledDataArray =compiledString.getBytes();
		byte[] dta=new byte[16];
		for(int i=0;i<dta.length;i++){
			dta[i]=compiledDataArray[i];
		}
		
		return dta;
	}
	
	/**
	 * Unlike the third block, missing bytes here stay zero rather than '.'; compare only blocks
	 * built the same way.
	 */
	public static byte[] getSecondBlock(String compiledString){
		//this method takes out the second 16 bytes of the string to be stored in the second block
		//MODIFIES: Nothing
		//Input: String
		//Output: dta = bytes 16 to 31 of the string, missing bytes are left as zero
		byte[] compiledDataArray =compiledString.getBytes();
		byte[] dta=new byte[16];
		for(int i=0;i<dta.length;i++){
			if((i+16 )<compiledDataArray.length){
			dta[i]=compiledDataArray[i+16];
			}
		}
		
		return dta;
	}
	
	public static byte[] getThirdBlock(String compiledString){
		//this method takes out the third 16 bytes of the string to be stored in the third block
		//MODIFIES: Nothing
		//Input: String
		//Output: dta = bytes 32 to 47 of the string, fills the missing spaces with dots
		byte[] compiledDataArray =compiledString.getBytes();
		byte[] dta=new byte[16];
		for(int i=0;i<dta.length;i++){
			if((i+16*2)<compiledDataArray.length){
			dta[i]=compiledDataArray[i+16*2];
			}else{
				dta[i]=(byte)'.';
			}
		}
		return dta;
	}
	
	/**
	 * A 34-byte string fills block 0 with bytes 0-15 and block 1 with bytes 16-31. Block 2 gets
	 * bytes 32-33 plus 14 dots.
	 */
	public static byte[] getBlock(int blockNum,String data){
		//this method selects the correct block based on the block number
		//Input: blockNumber, data string
		//Output: one of the above block methods, will return null if the block number is out of the 0-2 range
		byte[] dta=null;
		switch(blockNum){
		case 0:
			dta=getFirstBlock(data);
			break;
		case 1:
			dta=getSecondBlock(data);
			break;
		case 2:
			dta=getThirdBlock(data);
			break;
		default:
			break;
		}
		return dta;
	}
	
	public static String compileData(dataType mType, String mCustomerId, long mItemId) {
		//This method builds the card data string from a two digit data type code, the customer id
		//padded with '@' up to 16 characters, and the item ID as a 16 digit zero-padded number
		//REQUIRES: customer id of at most 16 characters
		//MODIFIES: nothing
		//Input: data type, customer id, item ID
		//Output: the compiled data string, to be stored on the card
		String dataString = "";

		switch (mType) {
		case DATA_TYPE_EMPLOYEE:
			dataString = "01";
			break;
		case DATA_TYPE_SUBEMPLOYEE:
			dataString = "03";
			break;
		case DATA_TYPE_EQUIPMENT:
			dataString = "02";
			break;

		}

		// Public callers return "" for ids over 16 characters. Called directly with a longer id,
		// offsetCounter goes negative and no padding is added.
		dataString += mCustomerId;

		int offsetCounter = 16
				- mCustomerId.length();

		for (int i = 0; i < offsetCounter; i++)
			dataString += "@";

		// Ids above 16 digits widen the field and make the string longer than 34.
		String itemID = String.format(Locale.US, "%016d", mItemId);

		dataString += itemID;

		// For example, an employee with customer "AB12" and id 57 gives
		// "01AB12@@@@@@@@@@@@0000000000000057": 2 + 4 + 12 + 16 = 34 characters.
		return dataString;
	}

	public static boolean compareBlock(final byte[] origBytes,
			final byte[] compBytes) {
		//this method compares a pre-written byte array to another byte array
		// REQUIRES: nothing
		// MODIFIES: nothing
		// EFFECTS: returns true if both byte arrays are of equal
		// length and equal in value for every element. Returns false otherwise.
		if (origBytes.length != compBytes.length)
			return false;
		else {
			for (int i = 0; i < origBytes.length; i++) {
				if (origBytes[i] != compBytes[i]) {
					return false;
				}
			}
			return true;
		}
	}
}
