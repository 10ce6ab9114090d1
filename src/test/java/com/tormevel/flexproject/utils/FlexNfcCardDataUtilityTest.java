/*
 * Checks the card data strings built for an employee, a sub-employee and an equipment item, and
 * the splitting of such a string into 16-byte blocks. Each builder takes the entity's id and a
 * text id; the resulting strings are 34 characters long, and each builder returns "" when the text
 * id is 17 characters long. getBlock cuts the string at index × 16 and compareBlock compares two
 * blocks.
 */
package com.tormevel.flexproject.utils;

import static com.tormevel.flexproject.utils.FlexNfcCardDataUtility.compareBlock;
import static com.tormevel.flexproject.utils.FlexNfcCardDataUtility.getBlock;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tormevel.flexlibrary.content.model.data.Employee;
import com.tormevel.flexlibrary.content.model.data.equipment.EquipmentList;
import com.tormevel.flexlibrary.content.model.data.subcontractor.SubEmployee;

import org.junit.Test;

/** Card data for employee, sub-employee and equipment cards and its 16-byte blocks. */
public class FlexNfcCardDataUtilityTest {

	/**
	 * 17 characters; the 16-character id is accepted by the sub-employee builder and this one is
	 * refused by all three builders.
	 */
	private static final String LONG_ID = "0123456789ABCDEFG";

	@Test
	public void buildsCardDataForEachKind() {
		Employee e = new Employee();
		e.setEmployeeId(57);
		SubEmployee s = new SubEmployee();
		s.setSubemployeeId(8);
		EquipmentList q = new EquipmentList();
		q.setEquipmentlistId(9);
		assertEquals("01AB12@@@@@@@@@@@@0000000000000057", FlexNfcCardDataUtility.FlexNFCCardDataFromEmployee(e, "AB12"));
		assertEquals("030123456789ABCDEF0000000000000008",
				FlexNfcCardDataUtility.FlexNFCCardDataFromSubEmployee(s, "0123456789ABCDEF"));
		assertEquals("02AB12@@@@@@@@@@@@0000000000000009", FlexNfcCardDataUtility.flexNFCCardDataFromEquipment(q, "AB12"));
		// A null equipment item still yields data, with zeros where the id goes.
		assertEquals("02AB12@@@@@@@@@@@@0000000000000000", FlexNfcCardDataUtility.flexNFCCardDataFromEquipment(null, "AB12"));
		assertEquals("", FlexNfcCardDataUtility.FlexNFCCardDataFromEmployee(e, LONG_ID));
		assertEquals("", FlexNfcCardDataUtility.FlexNFCCardDataFromSubEmployee(s, LONG_ID));
		assertEquals("", FlexNfcCardDataUtility.flexNFCCardDataFromEquipment(q, LONG_ID));
	}

	@Test
	public void splitsIntoBlocksAndComparesThem() {
		String data = "01AB12@@@@@@@@@@@@0000000000000057";
		// The 34 characters make three blocks, 16 + 16 + 2, so the third block holds only "57" and
		// is padded to 16 bytes.
		assertEquals("01AB12@@@@@@@@@@", new String(getBlock(0, data)));
		assertEquals("@@00000000000000", new String(getBlock(1, data)));
		assertEquals("57..............", new String(getBlock(2, data)));
		// Indexes outside 0 to 2 give null rather than an empty block.
		assertNull(getBlock(3, data));
		assertNull(getBlock(-1, data));
		// The second block of a short string is padded with zero bytes, not dots.
		assertArrayEquals(new byte[]{'G', 'H', 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
				getBlock(1, "0123456789ABCDEFGH"));
		assertTrue(compareBlock(getBlock(2, data), getBlock(2, "01AB12@@@@@@@@@@@@0000000000000057")));
		assertFalse(compareBlock(getBlock(2, data), getBlock(2, "01AB12@@@@@@@@@@@@0000000000000058")));
		// A 15-byte array never equals a 16-byte block, whatever its content.
		assertFalse(compareBlock(getBlock(0, data), new byte[15]));
	}
}
