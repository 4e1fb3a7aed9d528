/*
 * Holds fixed tables of int identifiers as public static final arrays, and most tables are
 * followed by int constants that name positions within that one array. A value is reached as
 * array[constant]; for example, styleableLayoutIds[styleableLayoutIds_3] yields 2130968971. Every
 * array is built once when the class initializes, and all readers share that instance. One value
 * often sits at different positions in different arrays, so a position constant has meaning only
 * with the array whose name it carries. Values within each array rise strictly, so inserting or
 * removing one shifts every later position, and each constant past that point must shift with it.
 */
package app.res.ids;

/**
 * This class only holds static data: it declares no method and no instance field. Java still
 * supplies a public no-argument constructor, so an instance can be created, but it has nothing to
 * read.
 */
public final class ResourceIds {

	/**
	 * This array has 29 entries, so valid indices run from 0 to 28, and no position constants are
	 * declared for it. The final modifier fixes only the reference, not the elements. A write to
	 * any element would be seen by every reader of this shared instance, so the contents must be
	 * treated as read-only.
	 */
	public static final int[] styleableAppIds = new int[] {
			2130968654, 2130968662, 2130968663, 2130968872, 2130968873, 2130968874, 2130968875, 2130968876,
			2130968877, 2130968917, 2130968938, 2130968939, 2130968971, 2130969083, 2130969090, 2130969099,
			2130969100, 2130969104, 2130969126, 2130969156, 2130969292, 2130969418, 2130969474, 2130969482,
			2130969483, 2130969603, 2130969607, 2130969739, 2130969752
	};

	/**
	 * This array has one element, so 0 is its only valid index. The same value, 16842931, also
	 * opens styleableSet40, styleableSet65 and styleableSet96 at position 0.
	 */
	public static final int[] styleableAndroidPrimary = new int[] {
			16842931
	};

	/**
	 * This array has one element. The value 16843071 recurs at position 0 of styleableSet25,
	 * position 3 of styleableSet125 and position 4 of styleableSet128, which shows that a value's
	 * position depends on the array holding it.
	 */
	public static final int[] styleableAndroidSecondary = new int[] {
			16843071
	};

	/**
	 * This array has length zero, so a loop over it runs no times and any index access throws
	 * ArrayIndexOutOfBoundsException. Because the field is static final, every reader gets the
	 * same empty instance.
	 */
	public static final int[] emptyIds = new int[] { };

	/**
	 * Five of these six values also appear in styleableAppIds: 2130968654, 2130968662, 2130969083,
	 * 2130969607 and 2130969752. The value 2130968808 at position 2 does not appear there.
	 */
	public static final int[] styleableSubsetIds = new int[] {
			2130968654, 2130968662, 2130968808, 2130969083, 2130969607, 2130969752
	};

	/**
	 * This array has two entries and no position constants, so it is read with the literal indices
	 * 0 and 1.
	 */
	public static final int[] styleablePairIds = new int[] {
			2130968997, 2130969133
	};

	/**
	 * This array has eight entries. Its first value, 16842994, also sits at position 1 in
	 * styleableSet121 and in styleableSet135.
	 */
	public static final int[] styleableListIds = new int[] {
			16842994, 2130968716, 2130968717, 2130969280, 2130969281, 2130969413, 2130969549, 2130969553
	};

	/**
	 * This array holds the same six values in the same order as styleableSet116, but the two are
	 * separate instances. A comparison with == between them is false, Arrays.equals is true, and a
	 * write to one is not seen through the other.
	 */
	public static final int[] styleableDimenIds = new int[] {
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};

	/**
	 * Position 1 here holds 16843161, which is also position 0 of styleableColorIds and the only
	 * value of styleableSet117.
	 */
	public static final int[] styleableTextIds = new int[] {
			16842960, 16843161
	};

	/**
	 * This array has four entries and no position constants. The three values after 16843161 are
	 * consecutive: 16843849, 16843850 and 16843851.
	 */
	public static final int[] styleableColorIds = new int[] {
			16843161, 16843849, 16843850, 16843851
	};

	/**
	 * This array has eight entries. The value at position 3, 2130968971, recurs in
	 * styleableAppIds, styleableSet21, styleableSet43, styleableSet44, styleableSet46,
	 * styleableSet71, styleableSet94, styleableSet96 and styleableSet113, at a different position
	 * in most of them.
	 */
	public static final int[] styleableLayoutIds = new int[] {
			16842964, 16843919, 16844096, 2130968971, 2130968998, 2130969270, 2130969271, 2130969591
	};

	// Positions inside styleableLayoutIds
	public static final int styleableLayoutIds_0 = 0;
	/**
	 * Each constant equals the position it names. For example, styleableLayoutIds_1 selects
	 * 16843919 and styleableLayoutIds_6 selects 2130969271.
	 */
	public static final int styleableLayoutIds_1 = 1;
	public static final int styleableLayoutIds_2 = 2;
	public static final int styleableLayoutIds_3 = 3;
	public static final int styleableLayoutIds_4 = 4;
	public static final int styleableLayoutIds_5 = 5;
	public static final int styleableLayoutIds_6 = 6;
	/**
	 * This is the last named position, and it matches the array's length of 8 minus one; it
	 * selects 2130969591. If a value is appended, it would need a new constant with the value 8.
	 */
	public static final int styleableLayoutIds_7 = 7;

	/**
	 * This array has four entries and no position constants. The values at positions 0 and 1 are
	 * consecutive, then 2130969587 is skipped before positions 2 and 3.
	 */
	public static final int[] styleableBorderIds = new int[] {
			2130969585, 2130969586, 2130969588, 2130969589
	};

	/**
	 * This array has three consecutive values, and its constants cover every position.
	 */
	public static final int[] styleableShadowIds = new int[] {
			2130969261, 2130969262, 2130969263
	};

	/**
	 * styleableShadowIds_0 selects 2130969261, and styleableShadowIds_2 selects the last entry,
	 * 2130969263.
	 */
	public static final int styleableShadowIds_0 = 0;
	public static final int styleableShadowIds_1 = 1;
	public static final int styleableShadowIds_2 = 2;

	/**
	 * This array has four entries and no constants. 16843033 at position 0 is smaller than each of
	 * the other three values.
	 */
	public static final int[] styleableSpacingIds = new int[] {
			16843033, 2130969575, 2130969737, 2130969738
	};

	/**
	 * This array has four entries. Its first value, 16843074, also appears at position 2 of
	 * styleableSet119.
	 */
	public static final int[] styleableRadiusIds = new int[] {
			16843074, 2130969733, 2130969734, 2130969735
	};

	/**
	 * This array has seven entries. Its first value, 16842804, also opens styleableSet17,
	 * styleableSet26, styleableSet81, styleableSet126 and styleableSet128.
	 */
	public static final int[] styleableSet16 = new int[] {
			16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};

	/**
	 * This array has 22 entries and no constants. Its last four values, 2130969061, 2130969070,
	 * 2130969651 and 2130969707, also appear in the same order at positions 12 to 15 of
	 * styleableSet123.
	 */
	public static final int[] styleableSet17 = new int[] {
			16842804, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968952, 2130968953,
			2130968954, 2130968955, 2130968957, 2130968958, 2130968959, 2130968960, 2130968976, 2130969029,
			2130969061, 2130969070, 2130969185, 2130969273, 2130969651, 2130969707
	};

	/**
	 * This is the longest table here, with 127 entries, so indices run from 0 to 126. No position
	 * constants exist for it, so every read uses a literal index, and a literal index silently
	 * changes meaning if an entry is inserted before it.
	 */
	public static final int[] styleableSet18 = new int[] {
			16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
			2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968594,
			2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
			2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610,
			2130968611, 2130968612, 2130968618, 2130968620, 2130968621, 2130968622, 2130968623, 2130968646,
			2130968691, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968719, 2130968720,
			2130968754, 2130968765, 2130968821, 2130968822, 2130968823, 2130968825, 2130968826, 2130968827,
			2130968828, 2130968845, 2130968847, 2130968858, 2130968889, 2130968935, 2130968936, 2130968937,
			2130968941, 2130968946, 2130968964, 2130968965, 2130968968, 2130968969, 2130968970, 2130969099,
			2130969120, 2130969276, 2130969277, 2130969278, 2130969279, 2130969282, 2130969283, 2130969284,
			2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969444, 2130969445,
			2130969446, 2130969473, 2130969475, 2130969490, 2130969492, 2130969493, 2130969494, 2130969526,
			2130969529, 2130969531, 2130969532, 2130969563, 2130969564, 2130969615, 2130969674, 2130969676,
			2130969677, 2130969678, 2130969680, 2130969681, 2130969682, 2130969683, 2130969695, 2130969696,
			2130969754, 2130969755, 2130969757, 2130969758, 2130969801, 2130969817, 2130969818, 2130969819,
			2130969820, 2130969821, 2130969822, 2130969823, 2130969824, 2130969825, 2130969826
	};

	/**
	 * This array has twelve entries, and the constants below name all of them.
	 */
	public static final int[] styleableSet19 = new int[] {
			2130968656, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130969101, 2130969102,
			2130969359, 2130969425, 2130969799, 2130969800
	};

	/**
	 * styleableSet19_0 selects 2130968656, and styleableSet19_6 selects 2130969101. The values
	 * jump between positions 5 and 6, so no value can be computed from a position.
	 */
	public static final int styleableSet19_0 = 0;
	public static final int styleableSet19_1 = 1;
	public static final int styleableSet19_2 = 2;
	public static final int styleableSet19_3 = 3;
	public static final int styleableSet19_4 = 4;
	public static final int styleableSet19_5 = 5;
	public static final int styleableSet19_6 = 6;
	public static final int styleableSet19_7 = 7;
	public static final int styleableSet19_8 = 8;
	public static final int styleableSet19_9 = 9;
	public static final int styleableSet19_10 = 10;
	/**
	 * This is the last position; the array's length of 12 equals this constant plus one. It
	 * selects 2130969800.
	 */
	public static final int styleableSet19_11 = 11;

	/**
	 * This array has nine entries and no constants. Only its first value, 16843065, is below two
	 * billion.
	 */
	public static final int[] styleableSet20 = new int[] {
			16843065, 2130969088, 2130969127, 2130969373, 2130969542, 2130969544, 2130969766, 2130969769,
			2130969771
	};

	/**
	 * This array has twelve entries and no constants. 2130968971 is at position 1, and the last
	 * three values, 2130969437, 2130969439 and 2130969440, also occur in styleableSet23 and
	 * styleableSet57.
	 */
	public static final int[] styleableSet21 = new int[] {
			2130968664, 2130968971, 2130969015, 2130969016, 2130969017, 2130969018, 2130969019, 2130969091,
			2130969417, 2130969437, 2130969439, 2130969440
	};

	/**
	 * This array has two entries, and both are named below.
	 */
	public static final int[] styleableSet22 = new int[] {
			16843072, 2130969150
	};

	public static final int styleableSet22_0 = 0;
	public static final int styleableSet22_1 = 1;

	/**
	 * This array has 22 entries. Positions 13 to 19 hold exactly the seven values of
	 * styleableSet57 in the same order, from 2130969316 to 2130969443.
	 */
	public static final int[] styleableSet23 = new int[] {
			16843039, 16843040, 16843840, 2130968664, 2130968678, 2130968679, 2130968680, 2130968681,
			2130968682, 2130968684, 2130968685, 2130968686, 2130969076, 2130969316, 2130969317, 2130969318,
			2130969437, 2130969439, 2130969440, 2130969443, 2130969536, 2130969539
	};

	/**
	 * Named positions run from 0 to 20. For example, styleableSet23_12 selects 2130969076 and
	 * styleableSet23_13 selects 2130969316.
	 */
	public static final int styleableSet23_0 = 0;
	public static final int styleableSet23_1 = 1;
	public static final int styleableSet23_2 = 2;
	public static final int styleableSet23_3 = 3;
	public static final int styleableSet23_4 = 4;
	public static final int styleableSet23_5 = 5;
	public static final int styleableSet23_6 = 6;
	public static final int styleableSet23_7 = 7;
	public static final int styleableSet23_8 = 8;
	public static final int styleableSet23_9 = 9;
	public static final int styleableSet23_10 = 10;
	public static final int styleableSet23_11 = 11;
	public static final int styleableSet23_12 = 12;
	public static final int styleableSet23_13 = 13;
	public static final int styleableSet23_14 = 14;
	public static final int styleableSet23_15 = 15;
	public static final int styleableSet23_16 = 16;
	public static final int styleableSet23_17 = 17;
	public static final int styleableSet23_18 = 18;
	public static final int styleableSet23_19 = 19;
	/**
	 * This is the highest named position, and it selects 2130969536. Position 21, which holds
	 * 2130969539, has no constant, so it is reached only by the literal index 21 or by length
	 * minus one.
	 */
	public static final int styleableSet23_20 = 20;

	/**
	 * This array has one element, 2130968624, so 0 is its only valid index.
	 */
	public static final int[] styleableSet24 = new int[] {
			2130968624
	};

	/**
	 * This array has 13 entries. Positions 8 to 12 hold 2130968879, 2130968880, 2130968882,
	 * 2130968883 and 2130968885, all of which also occur in styleableSet110.
	 */
	public static final int[] styleableSet25 = new int[] {
			16843071, 16843072, 2130968731, 2130968732, 2130968733, 2130968735, 2130968736, 2130968737,
			2130968879, 2130968880, 2130968882, 2130968883, 2130968885
	};

	/**
	 * This is the only named position for styleableSet25, and it selects 2130968732. Every other
	 * index must be written as a literal.
	 */
	public static final int styleableSet25_3 = 3;

	/**
	 * This array has 42 entries, so indices run from 0 to 41.
	 */
	public static final int[] styleableSet26 = new int[] {
			16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968758, 2130968759,
			2130968763, 2130968764, 2130968766, 2130968767, 2130968768, 2130968770, 2130968771, 2130968772,
			2130968773, 2130968774, 2130968775, 2130968776, 2130968781, 2130968782, 2130968783, 2130968785,
			2130968801, 2130968802, 2130968803, 2130968804, 2130968805, 2130968806, 2130968807, 2130968986,
			2130969089, 2130969107, 2130969111, 2130969512, 2130969536, 2130969539, 2130969546, 2130969697,
			2130969714
	};

	/**
	 * The constants skip two positions. No constant exists for position 2, which holds 16842904,
	 * or for position 38, which holds 2130969539; so styleableSet26_1 is followed directly by
	 * styleableSet26_3.
	 */
	public static final int styleableSet26_0 = 0;
	public static final int styleableSet26_1 = 1;
	public static final int styleableSet26_3 = 3;
	public static final int styleableSet26_4 = 4;
	public static final int styleableSet26_5 = 5;
	public static final int styleableSet26_6 = 6;
	public static final int styleableSet26_7 = 7;
	public static final int styleableSet26_8 = 8;
	public static final int styleableSet26_9 = 9;
	public static final int styleableSet26_10 = 10;
	public static final int styleableSet26_11 = 11;
	public static final int styleableSet26_12 = 12;
	public static final int styleableSet26_13 = 13;
	public static final int styleableSet26_14 = 14;
	public static final int styleableSet26_15 = 15;
	public static final int styleableSet26_16 = 16;
	public static final int styleableSet26_17 = 17;
	public static final int styleableSet26_18 = 18;
	public static final int styleableSet26_19 = 19;
	public static final int styleableSet26_20 = 20;
	public static final int styleableSet26_21 = 21;
	public static final int styleableSet26_22 = 22;
	public static final int styleableSet26_23 = 23;
	public static final int styleableSet26_24 = 24;
	public static final int styleableSet26_25 = 25;
	public static final int styleableSet26_26 = 26;
	public static final int styleableSet26_27 = 27;
	public static final int styleableSet26_28 = 28;
	public static final int styleableSet26_29 = 29;
	public static final int styleableSet26_30 = 30;
	public static final int styleableSet26_31 = 31;
	public static final int styleableSet26_32 = 32;
	public static final int styleableSet26_33 = 33;
	public static final int styleableSet26_34 = 34;
	public static final int styleableSet26_35 = 35;
	public static final int styleableSet26_36 = 36;
	public static final int styleableSet26_37 = 37;
	/**
	 * Position 38 falls between styleableSet26_37, which selects 2130969536, and this constant,
	 * which selects 2130969546.
	 */
	public static final int styleableSet26_39 = 39;
	public static final int styleableSet26_40 = 40;
	/**
	 * This is the last position of the 42-entry array, and it selects 2130969714.
	 */
	public static final int styleableSet26_41 = 41;

	/**
	 * This array has seven entries, and every position is named below.
	 */
	public static final int[] styleableSet27 = new int[] {
			2130968757, 2130968777, 2130968778, 2130968779, 2130969533, 2130969554, 2130969555
	};

	/**
	 * styleableSet27_4 selects 2130969533 and styleableSet27_6 selects 2130969555. Both values
	 * also appear in styleableSet72, at positions 1 and 2.
	 */
	public static final int styleableSet27_0 = 0;
	public static final int styleableSet27_1 = 1;
	public static final int styleableSet27_2 = 2;
	public static final int styleableSet27_3 = 3;
	public static final int styleableSet27_4 = 4;
	public static final int styleableSet27_5 = 5;
	public static final int styleableSet27_6 = 6;

	/**
	 * This array has three entries and no constants.
	 */
	public static final int[] styleableSet28 = new int[] {
			2130969128, 2130969130, 2130969131
	};

	/**
	 * This array has two entries, and both are named below.
	 */
	public static final int[] styleableSet29 = new int[] {
			2130968797, 2130968800
	};

	/**
	 * styleableSet29_0 selects 2130968797, and styleableSet29_1 selects 2130968800.
	 */
	public static final int styleableSet29_0 = 0;
	public static final int styleableSet29_1 = 1;

	/**
	 * This array has three entries. The value at position 1, 2130969347, is also the only element
	 * of styleableSet102, where it sits at position 0.
	 */
	public static final int[] styleableSet30 = new int[] {
			2130968798, 2130969347, 2130969534
	};

	public static final int styleableSet30_0 = 0;
	public static final int styleableSet30_1 = 1;
	public static final int styleableSet30_2 = 2;

	/**
	 * This array has 23 entries, and every position is named below.
	 */
	public static final int[] styleableSet31 = new int[] {
			2130968812, 2130968813, 2130968814, 2130968887, 2130969000, 2130969001, 2130969002, 2130969003,
			2130969004, 2130969005, 2130969006, 2130969007, 2130969014, 2130969072, 2130969363, 2130969520,
			2130969522, 2130969592, 2130969739, 2130969741, 2130969742, 2130969749, 2130969753
	};

	/**
	 * Positions 4 to 11 hold the consecutive values 2130969000 to 2130969007. After that the
	 * values jump, so styleableSet31_12 selects 2130969014.
	 */
	public static final int styleableSet31_0 = 0;
	public static final int styleableSet31_1 = 1;
	public static final int styleableSet31_2 = 2;
	public static final int styleableSet31_3 = 3;
	public static final int styleableSet31_4 = 4;
	public static final int styleableSet31_5 = 5;
	public static final int styleableSet31_6 = 6;
	public static final int styleableSet31_7 = 7;
	public static final int styleableSet31_8 = 8;
	public static final int styleableSet31_9 = 9;
	public static final int styleableSet31_10 = 10;
	public static final int styleableSet31_11 = 11;
	public static final int styleableSet31_12 = 12;
	public static final int styleableSet31_13 = 13;
	public static final int styleableSet31_14 = 14;
	public static final int styleableSet31_15 = 15;
	public static final int styleableSet31_16 = 16;
	public static final int styleableSet31_17 = 17;
	public static final int styleableSet31_18 = 18;
	public static final int styleableSet31_19 = 19;
	public static final int styleableSet31_20 = 20;
	public static final int styleableSet31_21 = 21;
	/**
	 * This is the last position, and it selects 2130969753.
	 */
	public static final int styleableSet31_22 = 22;

	/**
	 * This array has two consecutive values, 2130969199 and 2130969200.
	 */
	public static final int[] styleableSet32 = new int[] {
			2130969199, 2130969200
	};

	public static final int styleableSet32_0 = 0;
	public static final int styleableSet32_1 = 1;

	/**
	 * This array has five entries and no constants. Its first value, 16843173, also opens
	 * styleableSet55 and sits at position 2 of styleableSet93.
	 */
	public static final int[] styleableSet33 = new int[] {
			16843173, 16843551, 16844359, 2130968625, 2130969178
	};

	/**
	 * This array has four entries and no constants.
	 */
	public static final int[] styleableSet34 = new int[] {
			16843015, 2130968714, 2130968721, 2130968722
	};

	/**
	 * This is a long table with no constants. It shares a run of values from 2130969201 to
	 * 2130969256 with styleableSet36, styleableSet38 and styleableSet63. Each array leaves
	 * different values out of that run; for example, styleableSet63 lacks 2130969235, so an index
	 * into one does not carry over to another.
	 */
	public static final int[] styleableSet35 = new int[] {
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
			16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968630, 2130968631,
			2130968673, 2130968674, 2130968675, 2130968750, 2130968866, 2130968867, 2130968951, 2130969041,
			2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049,
			2130969050, 2130969051, 2130969052, 2130969053, 2130969055, 2130969056, 2130969057, 2130969058,
			2130969059, 2130969079, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206,
			2130969207, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
			2130969215, 2130969216, 2130969217, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
			2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230,
			2130969231, 2130969232, 2130969233, 2130969234, 2130969235, 2130969236, 2130969237, 2130969238,
			2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245, 2130969246,
			2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255,
			2130969256, 2130969259, 2130969264, 2130969407, 2130969408, 2130969452, 2130969460, 2130969466,
			2130969484, 2130969485, 2130969486, 2130969774, 2130969776, 2130969778, 2130969807
	};

	/**
	 * This array has no constants. It starts with 16842948, as styleableSet35, styleableSet38 and
	 * styleableSet63 do, but it diverges at position 1 with 16842965.
	 */
	public static final int[] styleableSet36 = new int[] {
			16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
			16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
			16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968673, 2130968674, 2130968675,
			2130968750, 2130968789, 2130968790, 2130968791, 2130968792, 2130968793, 2130968863, 2130968866,
			2130968867, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969046, 2130969047,
			2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969055, 2130969056,
			2130969057, 2130969058, 2130969059, 2130969079, 2130969193, 2130969201, 2130969202, 2130969203,
			2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210, 2130969211,
			2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219,
			2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
			2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
			2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243,
			2130969244, 2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252,
			2130969253, 2130969254, 2130969255, 2130969256, 2130969259, 2130969260, 2130969264
	};

	/**
	 * This array has two entries and no constants.
	 */
	public static final int[] styleableSet37 = new int[] {
			2130968869, 2130969465
	};

	/**
	 * This array has no constants. Within the shared run it lacks 2130969219 and 2130969242, which
	 * styleableSet35 holds, so the two arrays' later positions differ.
	 */
	public static final int[] styleableSet38 = new int[] {
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
			16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
			16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
			2130968630, 2130968631, 2130968673, 2130968674, 2130968675, 2130968750, 2130968862, 2130968866,
			2130968867, 2130968933, 2130968951, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045,
			2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053,
			2130969055, 2130969056, 2130969057, 2130969058, 2130969059, 2130969079, 2130969201, 2130969202,
			2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
			2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
			2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
			2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233, 2130969234, 2130969235,
			2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969243, 2130969244,
			2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251, 2130969252, 2130969253,
			2130969254, 2130969255, 2130969256, 2130969259, 2130969264, 2130969407, 2130969408, 2130969452,
			2130969460, 2130969466, 2130969486, 2130969776, 2130969778
	};

	/**
	 * This array has two entries and no constants.
	 */
	public static final int[] styleableSet39 = new int[] {
			2130969177, 2130969590
	};

	/**
	 * This array has seven entries. It opens with 16842931, the only value of
	 * styleableAndroidPrimary.
	 */
	public static final int[] styleableSet40 = new int[] {
			16842931, 2130969196, 2130969197, 2130969198, 2130969247, 2130969257, 2130969258
	};

	/**
	 * This array has eleven entries. Positions 1 to 6 are consecutive, from 2130968911 to
	 * 2130968916; then 2130968917 is skipped.
	 */
	public static final int[] styleableSet41 = new int[] {
			2130968644, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916, 2130968918,
			2130968919, 2130968920, 2130969369
	};

	/**
	 * This array has eight entries and no constants.
	 */
	public static final int[] styleableSet42 = new int[] {
			2130968642, 2130968643, 2130968672, 2130968820, 2130968956, 2130969075, 2130969562, 2130969721
	};

	/**
	 * This array has one element, 2130968971, which recurs in many other arrays here.
	 */
	public static final int[] styleableSet43 = new int[] {
			2130968971
	};

	/**
	 * This array has six entries. 2130968971 is at position 1.
	 */
	public static final int[] styleableSet44 = new int[] {
			2130968811, 2130968971, 2130969008, 2130969089, 2130969546, 2130969550
	};

	/**
	 * This array has two consecutive values, and both are named below.
	 */
	public static final int[] styleableSet45 = new int[] {
			2130968676, 2130968677
	};

	/**
	 * styleableSet45_0 and styleableSet47_0 are both 0 and both select 2130968676, because that is
	 * the first value of each array.
	 */
	public static final int styleableSet45_0 = 0;
	public static final int styleableSet45_1 = 1;

	/**
	 * This array has 17 entries and no constants. Positions 13 and 14 hold 2130969536 and
	 * 2130969539, the whole content of styleableSet79.
	 */
	public static final int[] styleableSet46 = new int[] {
			16842766, 2130968664, 2130968665, 2130968690, 2130968971, 2130968986, 2130969020, 2130969021,
			2130969089, 2130969103, 2130969361, 2130969480, 2130969512, 2130969536, 2130969539, 2130969546,
			2130969794
	};

	/**
	 * This array has one element, which is also position 0 of styleableSet45.
	 */
	public static final int[] styleableSet47 = new int[] {
			2130968676
	};

	public static final int styleableSet47_0 = 0;

	/**
	 * This array has two entries, and both are named below.
	 */
	public static final int[] styleableSet48 = new int[] {
			2130969167, 2130969274
	};

	public static final int styleableSet48_0 = 0;
	public static final int styleableSet48_1 = 1;

	/**
	 * This array holds seven consecutive values, from 2130969062 to 2130969068. The neighbors
	 * 2130969060 and 2130969069 appear in styleableSet50 instead.
	 */
	public static final int[] styleableSet49 = new int[] {
			2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068
	};

	/**
	 * This array has ten entries and no constants. Its first five values are below two billion.
	 */
	public static final int[] styleableSet50 = new int[] {
			16844082, 16844083, 16844095, 16844143, 16844144, 2130969060, 2130969069, 2130969070, 2130969071,
			2130969783
	};

	/**
	 * This array has three entries, and all three are named below.
	 */
	public static final int[] styleableSet51 = new int[] {
			16843017, 16843264, 2130969073
	};

	/**
	 * styleableSet51_2 selects 2130969073, the only value in this array above two billion.
	 */
	public static final int styleableSet51_0 = 0;
	public static final int styleableSet51_1 = 1;
	public static final int styleableSet51_2 = 2;

	/**
	 * This array has three entries. Removing its middle value, 16842960, gives styleableSet53, so
	 * 16842961 is at position 2 here but at position 1 there.
	 */
	public static final int[] styleableSet52 = new int[] {
			16842755, 16842960, 16842961
	};

	/**
	 * This array has two entries and no constants.
	 */
	public static final int[] styleableSet53 = new int[] {
			16842755, 16842961
	};

	/**
	 * This array has twelve entries and no constants.
	 */
	public static final int[] styleableSet54 = new int[] {
			16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
			16844049, 16844050, 16844051
	};

	/**
	 * This array has two entries. 16843173 also appears at position 0 of styleableSet33.
	 */
	public static final int[] styleableSet55 = new int[] {
			16843173, 16844052
	};

	/**
	 * This array has fourteen entries and no constants.
	 */
	public static final int[] styleableSet56 = new int[] {
			2130968627, 2130968687, 2130968708, 2130968888, 2130968908, 2130969121, 2130969122, 2130969123,
			2130969124, 2130969435, 2130969514, 2130969515, 2130969517, 2130969810
	};

	/**
	 * These seven values appear unchanged at positions 13 to 19 of styleableSet23. Changing one
	 * here does not change the other, because the two arrays are separate instances.
	 */
	public static final int[] styleableSet57 = new int[] {
			2130969316, 2130969317, 2130969318, 2130969437, 2130969439, 2130969440, 2130969443
	};

	/**
	 * This array has 19 entries and no constants.
	 */
	public static final int[] styleableSet58 = new int[] {
			16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
			16843560, 16843770, 16843840, 2130968910, 2130969074, 2130969407, 2130969409, 2130969774, 2130969776,
			2130969778
	};

	/**
	 * This array has 21 entries. The first 16 match styleableSet61 position for position. The tail
	 * differs: this array ends with 2130969812 to 2130969816, while styleableSet61 ends with
	 * 2130969811 to 2130969815.
	 */
	public static final int[] styleableSet59 = new int[] {
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968910, 2130969074, 2130969407, 2130969409, 2130969776, 2130969778, 2130969812,
			2130969813, 2130969814, 2130969815, 2130969816
	};

	/**
	 * This array has twelve entries and no constants.
	 */
	public static final int[] styleableSet60 = new int[] {
			2130968910, 2130968951, 2130969074, 2130969175, 2130969409, 2130969452, 2130969454, 2130969455,
			2130969456, 2130969457, 2130969556, 2130969776
	};

	/**
	 * This array is the same length as styleableSet59. Because of the differing tail, index 16
	 * gives 2130969811 here but 2130969812 there.
	 */
	public static final int[] styleableSet61 = new int[] {
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130968910, 2130969074, 2130969407, 2130969409, 2130969776, 2130969778, 2130969811,
			2130969812, 2130969813, 2130969814, 2130969815
	};

	/**
	 * This array has thirteen entries and no constants.
	 */
	public static final int[] styleableSet62 = new int[] {
			2130969074, 2130969409, 2130969410, 2130969411, 2130969427, 2130969429, 2130969430, 2130969780,
			2130969781, 2130969782, 2130969803, 2130969804, 2130969805
	};

	/**
	 * This array has no constants. Within the shared run it lacks 2130969235, so its positions
	 * after that value are one lower than they would be if that value were present.
	 */
	public static final int[] styleableSet63 = new int[] {
			16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
			2130968673, 2130968674, 2130968675, 2130968750, 2130968866, 2130968867, 2130969079, 2130969201,
			2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209,
			2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217,
			2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225,
			2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969233,
			2130969234, 2130969236, 2130969237, 2130969238, 2130969239, 2130969240, 2130969241, 2130969242,
			2130969243, 2130969244, 2130969245, 2130969246, 2130969248, 2130969249, 2130969250, 2130969251,
			2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969259, 2130969264, 2130969360,
			2130969365, 2130969372, 2130969376
	};

	/**
	 * This array has nine entries and no constants.
	 */
	public static final int[] styleableSet64 = new int[] {
			16842927, 16842948, 16843046, 16843047, 16843048, 2130968939, 2130968944, 2130969366, 2130969545
	};

	/**
	 * This array has four entries. It opens with 16842931, as styleableAndroidPrimary,
	 * styleableSet40 and styleableSet96 do.
	 */
	public static final int[] styleableSet65 = new int[] {
			16842931, 16842996, 16842997, 16843137
	};

	/**
	 * This array has two entries and no constants.
	 */
	public static final int[] styleableSet66 = new int[] {
			2130969125, 2130969129
	};

	public static final int[] styleableSet67 = new int[] {
			16843436, 16843437
	};

	/**
	 * This array holds four consecutive values, from 2130968657 to 2130968660.
	 */
	public static final int[] styleableSet68 = new int[] {
			2130968657, 2130968658, 2130968659, 2130968660
	};

	/**
	 * This array holds six consecutive values, from 2130969319 to 2130969324.
	 */
	public static final int[] styleableSet69 = new int[] {
			2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324
	};

	/**
	 * This array has three entries, and all three are named below.
	 */
	public static final int[] styleableSet70 = new int[] {
			16843296, 2130969551, 2130969552
	};

	public static final int styleableSet70_0 = 0;
	public static final int styleableSet70_1 = 1;
	public static final int styleableSet70_2 = 2;

	/**
	 * This array has 21 entries, so indices run from 0 to 20.
	 */
	public static final int[] styleableSet71 = new int[] {
			16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968664, 2130968665, 2130968896,
			2130968971, 2130969104, 2130969108, 2130969109, 2130969110, 2130969112, 2130969113, 2130969512,
			2130969536, 2130969539, 2130969594, 2130969595
	};

	/**
	 * Positions 1 to 4 hold 16843191 to 16843194. styleableSet74 holds the same values at
	 * positions 0 to 3, so styleableSet71_1 and styleableSet74_0 reach the same value and must not
	 * be swapped.
	 */
	public static final int styleableSet71_0 = 0;
	public static final int styleableSet71_1 = 1;
	public static final int styleableSet71_2 = 2;
	public static final int styleableSet71_3 = 3;
	public static final int styleableSet71_4 = 4;
	public static final int styleableSet71_5 = 5;
	public static final int styleableSet71_6 = 6;
	public static final int styleableSet71_7 = 7;
	public static final int styleableSet71_8 = 8;
	public static final int styleableSet71_9 = 9;
	public static final int styleableSet71_10 = 10;
	public static final int styleableSet71_11 = 11;
	public static final int styleableSet71_12 = 12;
	public static final int styleableSet71_13 = 13;
	public static final int styleableSet71_14 = 14;
	public static final int styleableSet71_15 = 15;
	/**
	 * This is the last constant before a gap. Positions 17 and 18, which hold 2130969536 and
	 * 2130969539, have no constants.
	 */
	public static final int styleableSet71_16 = 16;
	/**
	 * This constant selects 2130969594, and styleableSet71_20 selects 2130969595, the last entry.
	 */
	public static final int styleableSet71_19 = 19;
	public static final int styleableSet71_20 = 20;

	/**
	 * This array has three entries, and all three are named below.
	 */
	public static final int[] styleableSet72 = new int[] {
			2130968756, 2130969533, 2130969555
	};

	public static final int styleableSet72_0 = 0;
	public static final int styleableSet72_1 = 1;
	public static final int styleableSet72_2 = 2;

	/**
	 * This array has ten entries. Its last value, 2130969830, is still below Integer.MAX_VALUE
	 * (2147483647), so it fits an int literal.
	 */
	public static final int[] styleableSet73 = new int[] {
			16843277, 2130968923, 2130968924, 2130968925, 2130968926, 2130969423, 2130969491, 2130969828,
			2130969829, 2130969830
	};

	/**
	 * The constants start at 1. Position 0, which holds 16843277, and position 5, which holds
	 * 2130969423, have no constants; so styleableSet73_4 selects 2130968926 and styleableSet73_6
	 * selects 2130969491.
	 */
	public static final int styleableSet73_1 = 1;
	public static final int styleableSet73_2 = 2;
	public static final int styleableSet73_3 = 3;
	public static final int styleableSet73_4 = 4;
	public static final int styleableSet73_6 = 6;
	public static final int styleableSet73_7 = 7;
	public static final int styleableSet73_8 = 8;
	public static final int styleableSet73_9 = 9;

	/**
	 * This array has ten entries, and every position is named below.
	 */
	public static final int[] styleableSet74 = new int[] {
			16843191, 16843192, 16843193, 16843194, 2130969148, 2130969160, 2130969161, 2130969168,
			2130969169, 2130969173
	};

	/**
	 * styleableSet74_4 selects 2130969148, the first value above two billion. styleableSet74_9
	 * selects 2130969173, the last entry.
	 */
	public static final int styleableSet74_0 = 0;
	public static final int styleableSet74_1 = 1;
	public static final int styleableSet74_2 = 2;
	public static final int styleableSet74_3 = 3;
	public static final int styleableSet74_4 = 4;
	public static final int styleableSet74_5 = 5;
	public static final int styleableSet74_6 = 6;
	public static final int styleableSet74_7 = 7;
	public static final int styleableSet74_8 = 8;
	public static final int styleableSet74_9 = 9;

	/**
	 * This array has thirteen entries.
	 */
	public static final int[] styleableSet75 = new int[] {
			16843237, 2130968734, 2130968758, 2130968760, 2130968761, 2130968762, 2130968763, 2130969512,
			2130969536, 2130969539, 2130969587, 2130969594, 2130969595
	};

	/**
	 * Named positions are 0 to 7, then 11 and 12. Positions 8, 9 and 10, which hold 2130969536,
	 * 2130969539 and 2130969587, are reached only by literal indices.
	 */
	public static final int styleableSet75_0 = 0;
	public static final int styleableSet75_1 = 1;
	public static final int styleableSet75_2 = 2;
	public static final int styleableSet75_3 = 3;
	public static final int styleableSet75_4 = 4;
	public static final int styleableSet75_5 = 5;
	public static final int styleableSet75_6 = 6;
	public static final int styleableSet75_7 = 7;
	/**
	 * This constant selects 2130969594, and styleableSet75_12 selects 2130969595.
	 */
	public static final int styleableSet75_11 = 11;
	public static final int styleableSet75_12 = 12;

	/**
	 * This array has three entries, and all three are named below.
	 */
	public static final int[] styleableSet76 = new int[] {
			2130968721, 2130968749, 2130969796
	};

	/**
	 * Removing the middle value, 2130968749, gives styleableSet78. So styleableSet78_1 applied to
	 * this array would select 2130968749 rather than 2130969796.
	 */
	public static final int styleableSet76_0 = 0;
	public static final int styleableSet76_1 = 1;
	public static final int styleableSet76_2 = 2;

	/**
	 * This array has five entries and no constants.
	 */
	public static final int[] styleableSet77 = new int[] {
			2130968940, 2130968942, 2130968943, 2130968945, 2130969186
	};

	/**
	 * This array has two entries. 2130969796 is at position 1 here, at position 2 in
	 * styleableSet76 and at position 0 in styleableSet120.
	 */
	public static final int[] styleableSet78 = new int[] {
			2130968721, 2130969796
	};

	public static final int styleableSet78_0 = 0;
	public static final int styleableSet78_1 = 1;

	/**
	 * This array has two entries, and the same pair sits side by side inside several longer arrays
	 * here, such as styleableSet46 and styleableSet110.
	 */
	public static final int[] styleableSet79 = new int[] {
			2130969536, 2130969539
	};

	public static final int styleableSet79_0 = 0;
	public static final int styleableSet79_1 = 1;

	/**
	 * This array differs from styleableSet81 only at position 0, 16843958 against 16842804, so
	 * index 1 or 2 selects the same value in either array.
	 */
	public static final int[] styleableSet80 = new int[] {
			16843958, 16844159, 2130969273
	};

	public static final int styleableSet80_0 = 0;
	public static final int styleableSet80_1 = 1;
	public static final int styleableSet80_2 = 2;

	/**
	 * This array has three entries, and all three are named below.
	 */
	public static final int[] styleableSet81 = new int[] {
			16842804, 16844159, 2130969273
	};

	public static final int styleableSet81_0 = 0;
	public static final int styleableSet81_1 = 1;
	public static final int styleableSet81_2 = 2;

	/**
	 * This array has two entries and no constants.
	 */
	public static final int[] styleableSet82 = new int[] {
			2130968799, 2130969176
	};

	/**
	 * This array has five entries, and all five are named below.
	 */
	public static final int[] styleableSet83 = new int[] {
			2130969293, 2130969295, 2130969417, 2130969604, 2130969740
	};

	/**
	 * styleableSet83_2 selects 2130969417, which also sits at position 8 of styleableSet21.
	 */
	public static final int styleableSet83_0 = 0;
	public static final int styleableSet83_1 = 1;
	public static final int styleableSet83_2 = 2;
	public static final int styleableSet83_3 = 3;
	public static final int styleableSet83_4 = 4;

	/**
	 * This array has six entries. Five of them, all except 16843232, also appear in
	 * styleableSet85.
	 */
	public static final int[] styleableSet84 = new int[] {
			16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};

	/**
	 * This array has 23 entries and no constants.
	 */
	public static final int[] styleableSet85 = new int[] {
			16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
			16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968616, 2130968626, 2130968871,
			2130969112, 2130969113, 2130969426, 2130969543, 2130969760
	};

	/**
	 * This array has nine entries. Positions 1 to 6 are the consecutive values 16843052 to
	 * 16843057.
	 */
	public static final int[] styleableSet86 = new int[] {
			16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969479, 2130969596
	};

	/**
	 * This array holds six consecutive values, from 2130969377 to 2130969382.
	 */
	public static final int[] styleableSet87 = new int[] {
			2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969382
	};

	/**
	 * This array has ten entries and no constants.
	 */
	public static final int[] styleableSet88 = new int[] {
			2130968630, 2130968631, 2130968951, 2130969406, 2130969408, 2130969452, 2130969484, 2130969485,
			2130969486, 2130969776
	};

	public static final int[] styleableSet89 = new int[] {
			2130969428, 2130969431
	};

	/**
	 * This array has six entries and no constants.
	 */
	public static final int[] styleableSet90 = new int[] {
			2130968639, 2130968909, 2130969193, 2130969384, 2130969407, 2130969547
	};

	public static final int[] styleableSet91 = new int[] {
			2130968927, 2130969194
	};

	public static final int[] styleableSet92 = new int[] {
			2130969647, 2130969648, 2130969649
	};

	/**
	 * This array has five entries, and all five are named below.
	 */
	public static final int[] styleableSet93 = new int[] {
			16843093, 16843097, 16843173, 2130969315, 2130969536
	};

	/**
	 * styleableSet93_2 selects 16843173, and styleableSet93_4 selects 2130969536.
	 */
	public static final int styleableSet93_0 = 0;
	public static final int styleableSet93_1 = 1;
	public static final int styleableSet93_2 = 2;
	public static final int styleableSet93_3 = 3;
	public static final int styleableSet93_4 = 4;

	/**
	 * This array has fourteen entries, and every position is named below.
	 */
	public static final int[] styleableSet94 = new int[] {
			2130968664, 2130968971, 2130969145, 2130969147, 2130969152, 2130969153, 2130969157, 2130969158,
			2130969159, 2130969171, 2130969172, 2130969173, 2130969184, 2130969367
	};

	/**
	 * styleableSet94_1 selects 2130968971, and styleableSet94_12 selects 2130969184.
	 */
	public static final int styleableSet94_0 = 0;
	public static final int styleableSet94_1 = 1;
	public static final int styleableSet94_2 = 2;
	public static final int styleableSet94_3 = 3;
	public static final int styleableSet94_4 = 4;
	public static final int styleableSet94_5 = 5;
	public static final int styleableSet94_6 = 6;
	public static final int styleableSet94_7 = 7;
	public static final int styleableSet94_8 = 8;
	public static final int styleableSet94_9 = 9;
	public static final int styleableSet94_10 = 10;
	public static final int styleableSet94_11 = 11;
	public static final int styleableSet94_12 = 12;
	public static final int styleableSet94_13 = 13;

	public static final int[] styleableSet95 = new int[] {
			2130969082, 2130969155, 2130969368, 2130969437, 2130969443
	};

	/**
	 * This array has 35 entries and no constants, so indices run from 0 to 34.
	 */
	public static final int[] styleableSet96 = new int[] {
			16842931, 16842964, 16842973, 16843039, 2130968693, 2130968942, 2130968943, 2130968962,
			2130968971, 2130969082, 2130969147, 2130969149, 2130969151, 2130969152, 2130969153, 2130969154,
			2130969159, 2130969160, 2130969161, 2130969162, 2130969163, 2130969164, 2130969165, 2130969166,
			2130969170, 2130969173, 2130969174, 2130969367, 2130969536, 2130969539, 2130969598, 2130969599,
			2130969600, 2130969601, 2130969761
	};

	public static final int[] styleableSet97 = new int[] {
			2130968796, 2130969645
	};

	/**
	 * This array has 19 entries and no constants.
	 */
	public static final int[] styleableSet98 = new int[] {
			2130968645, 2130968947, 2130968949, 2130968950, 2130969272, 2130969356, 2130969364, 2130969412,
			2130969421, 2130969433, 2130969513, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574,
			2130969762, 2130969763, 2130969764
	};

	/**
	 * This array has three entries and no constants.
	 */
	public static final int[] styleableSet99 = new int[] {
			16843126, 16843465, 2130969434
	};

	public static final int[] styleableSet100 = new int[] {
			2130969584
	};

	/**
	 * This array has five entries and no constants.
	 */
	public static final int[] styleableSet101 = new int[] {
			16842972, 16843551, 2130969235, 2130969407, 2130969807
	};

	/**
	 * This array has one element, 2130969347, so 0 is its only valid index.
	 */
	public static final int[] styleableSet102 = new int[] {
			2130969347
	};

	public static final int styleableSet102_0 = 0;

	public static final int[] styleableSet103 = new int[] {
			2130969374, 2130969798
	};

	public static final int[] styleableSet104 = new int[] {
			2130969436, 2130969442
	};

	/**
	 * This array has twelve entries. Positions 3 to 7 are the consecutive values 2130969022 to
	 * 2130969026.
	 */
	public static final int[] styleableSet105 = new int[] {
			16842948, 16842987, 16842993, 2130969022, 2130969023, 2130969024, 2130969025, 2130969026,
			2130969195, 2130969506, 2130969561, 2130969576
	};

	public static final int[] styleableSet106 = new int[] {
			2130969138
	};

	/**
	 * This array has one element, 2130968683.
	 */
	public static final int[] styleableSet107 = new int[] {
			2130968683
	};

	public static final int styleableSet107_0 = 0;

	/**
	 * This array has 17 entries and no constants.
	 */
	public static final int[] styleableSet108 = new int[] {
			16842970, 16843039, 16843296, 16843364, 2130968801, 2130968861, 2130968929, 2130969077,
			2130969114, 2130969192, 2130969487, 2130969488, 2130969524, 2130969525, 2130969602, 2130969611,
			2130969809
	};

	/**
	 * This array has ten entries. 2130968896 is missing from its run and instead appears in
	 * styleableSet71.
	 */
	public static final int[] styleableSet109 = new int[] {
			2130968891, 2130968892, 2130968893, 2130968894, 2130968895, 2130968897, 2130968898, 2130968899,
			2130968900, 2130968901
	};

	/**
	 * A value cannot be computed from a position. styleableSet109_5 selects 2130968897, not
	 * 2130968891 + 5 = 2130968896, because the run skips that value.
	 */
	public static final int styleableSet109_0 = 0;
	public static final int styleableSet109_1 = 1;
	public static final int styleableSet109_2 = 2;
	public static final int styleableSet109_3 = 3;
	public static final int styleableSet109_4 = 4;
	public static final int styleableSet109_5 = 5;
	public static final int styleableSet109_6 = 6;
	public static final int styleableSet109_7 = 7;
	public static final int styleableSet109_8 = 8;
	public static final int styleableSet109_9 = 9;

	/**
	 * This array has eleven entries. Positions 0 to 6 are the consecutive values 2130968879 to
	 * 2130968885.
	 */
	public static final int[] styleableSet110 = new int[] {
			2130968879, 2130968880, 2130968881, 2130968882, 2130968883, 2130968884, 2130968885, 2130969536,
			2130969539, 2130969594, 2130969595
	};

	/**
	 * This array has 22 entries and no constants.
	 */
	public static final int[] styleableSet111 = new int[] {
			16842766, 16842788, 16843078, 16843486, 16843487, 2130969080, 2130969081, 2130969179, 2130969180,
			2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969730, 2130969731, 2130969732,
			2130969736, 2130969766, 2130969767, 2130969768, 2130969770
	};

	public static final int[] styleableSet112 = new int[] {
			2130969558, 2130969559, 2130969560
	};

	/**
	 * This array has eight entries, and every position is named below.
	 */
	public static final int[] styleableSet113 = new int[] {
			16843039, 2130968615, 2130968632, 2130968661, 2130968664, 2130968665, 2130968971, 2130969357
	};

	/**
	 * styleableSet113_6 selects 2130968971, and styleableSet113_7 selects 2130969357.
	 */
	public static final int styleableSet113_0 = 0;
	public static final int styleableSet113_1 = 1;
	public static final int styleableSet113_2 = 2;
	public static final int styleableSet113_3 = 3;
	public static final int styleableSet113_4 = 4;
	public static final int styleableSet113_5 = 5;
	public static final int styleableSet113_6 = 6;
	public static final int styleableSet113_7 = 7;

	public static final int[] styleableSet114 = new int[] {
			16842930, 16843126, 16843131, 16843362, 2130969474
	};

	/**
	 * This array has two entries. 2130968868 also opens styleableSet131.
	 */
	public static final int[] styleableSet115 = new int[] {
			16842960, 2130968868
	};

	/**
	 * This array has the same contents as styleableDimenIds but is a separate instance.
	 */
	public static final int[] styleableSet116 = new int[] {
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};

	/**
	 * This array has one element, 16843161.
	 */
	public static final int[] styleableSet117 = new int[] {
			16843161
	};

	public static final int[] styleableSet118 = new int[] {
			2130968930
	};

	/**
	 * This array has fourteen entries and no constants.
	 */
	public static final int[] styleableSet119 = new int[] {
			16843044, 16843045, 16843074, 2130969548, 2130969569, 2130969613, 2130969614, 2130969616,
			2130969727, 2130969728, 2130969729, 2130969765, 2130969772, 2130969773
	};

	/**
	 * This array has one element, 2130969796.
	 */
	public static final int[] styleableSet120 = new int[] {
			2130969796
	};

	public static final int[] styleableSet121 = new int[] {
			16842754, 16842994, 16843087
	};

	/**
	 * This array has 26 entries, and every position is named below.
	 */
	public static final int[] styleableSet122 = new int[] {
			2130969617, 2130969618, 2130969619, 2130969620, 2130969621, 2130969622, 2130969623, 2130969624,
			2130969625, 2130969626, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631, 2130969632,
			2130969633, 2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969640, 2130969642,
			2130969643, 2130969644
	};

	/**
	 * Positions 0 to 21 are consecutive values, but the run then skips 2130969639 and 2130969641.
	 * So styleableSet122_22 selects 2130969640, not 2130969617 + 22 = 2130969639.
	 */
	public static final int styleableSet122_0 = 0;
	public static final int styleableSet122_1 = 1;
	public static final int styleableSet122_2 = 2;
	public static final int styleableSet122_3 = 3;
	public static final int styleableSet122_4 = 4;
	public static final int styleableSet122_5 = 5;
	public static final int styleableSet122_6 = 6;
	public static final int styleableSet122_7 = 7;
	public static final int styleableSet122_8 = 8;
	public static final int styleableSet122_9 = 9;
	public static final int styleableSet122_10 = 10;
	public static final int styleableSet122_11 = 11;
	public static final int styleableSet122_12 = 12;
	public static final int styleableSet122_13 = 13;
	public static final int styleableSet122_14 = 14;
	public static final int styleableSet122_15 = 15;
	public static final int styleableSet122_16 = 16;
	public static final int styleableSet122_17 = 17;
	public static final int styleableSet122_18 = 18;
	public static final int styleableSet122_19 = 19;
	public static final int styleableSet122_20 = 20;
	public static final int styleableSet122_21 = 21;
	public static final int styleableSet122_22 = 22;
	public static final int styleableSet122_23 = 23;
	public static final int styleableSet122_24 = 24;
	/**
	 * This is the last position, and it selects 2130969644.
	 */
	public static final int styleableSet122_25 = 25;

	/**
	 * This array has sixteen entries.
	 */
	public static final int[] styleableSet123 = new int[] {
			16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
			16843108, 16843692, 16844165, 2130969061, 2130969070, 2130969651, 2130969707
	};

	/**
	 * Named positions are 0 to 10, 12 and 14. Position 11 holds 16844165, position 13 holds
	 * 2130969070 and position 15 holds 2130969707, and none of these has a constant.
	 */
	public static final int styleableSet123_0 = 0;
	public static final int styleableSet123_1 = 1;
	public static final int styleableSet123_2 = 2;
	public static final int styleableSet123_3 = 3;
	public static final int styleableSet123_4 = 4;
	public static final int styleableSet123_5 = 5;
	public static final int styleableSet123_6 = 6;
	public static final int styleableSet123_7 = 7;
	public static final int styleableSet123_8 = 8;
	public static final int styleableSet123_9 = 9;
	public static final int styleableSet123_10 = 10;
	public static final int styleableSet123_12 = 12;
	/**
	 * This constant selects 2130969651.
	 */
	public static final int styleableSet123_14 = 14;

	/**
	 * This array has one element, 2130969702.
	 */
	public static final int[] styleableSet124 = new int[] {
			2130969702
	};

	public static final int styleableSet124_0 = 0;

	/**
	 * This array has 67 entries, so indices run from 0 to 66.
	 */
	public static final int[] styleableSet125 = new int[] {
			16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968697, 2130968698,
			2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706,
			2130968707, 2130968902, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968978,
			2130968979, 2130968980, 2130968981, 2130968982, 2130968983, 2130968989, 2130968990, 2130968991,
			2130968992, 2130968993, 2130968994, 2130968995, 2130968999, 2130969084, 2130969085, 2130969086,
			2130969087, 2130969095, 2130969096, 2130969097, 2130969098, 2130969447, 2130969448, 2130969449,
			2130969450, 2130969451, 2130969462, 2130969463, 2130969464, 2130969476, 2130969477, 2130969478,
			2130969536, 2130969539, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969608,
			2130969609, 2130969610
	};

	/**
	 * styleableSet125_3 selects 16843071, the only value of styleableAndroidSecondary.
	 */
	public static final int styleableSet125_0 = 0;
	public static final int styleableSet125_1 = 1;
	public static final int styleableSet125_2 = 2;
	public static final int styleableSet125_3 = 3;
	public static final int styleableSet125_4 = 4;
	public static final int styleableSet125_5 = 5;
	public static final int styleableSet125_6 = 6;
	public static final int styleableSet125_7 = 7;
	public static final int styleableSet125_8 = 8;
	public static final int styleableSet125_9 = 9;
	public static final int styleableSet125_10 = 10;
	public static final int styleableSet125_11 = 11;
	public static final int styleableSet125_12 = 12;
	public static final int styleableSet125_13 = 13;
	public static final int styleableSet125_14 = 14;
	public static final int styleableSet125_15 = 15;
	public static final int styleableSet125_16 = 16;
	public static final int styleableSet125_17 = 17;
	public static final int styleableSet125_18 = 18;
	public static final int styleableSet125_19 = 19;
	public static final int styleableSet125_20 = 20;
	public static final int styleableSet125_21 = 21;
	public static final int styleableSet125_22 = 22;
	public static final int styleableSet125_23 = 23;
	public static final int styleableSet125_24 = 24;
	public static final int styleableSet125_25 = 25;
	public static final int styleableSet125_26 = 26;
	public static final int styleableSet125_27 = 27;
	public static final int styleableSet125_28 = 28;
	public static final int styleableSet125_29 = 29;
	public static final int styleableSet125_30 = 30;
	public static final int styleableSet125_31 = 31;
	public static final int styleableSet125_32 = 32;
	public static final int styleableSet125_33 = 33;
	public static final int styleableSet125_34 = 34;
	public static final int styleableSet125_35 = 35;
	public static final int styleableSet125_36 = 36;
	public static final int styleableSet125_37 = 37;
	public static final int styleableSet125_38 = 38;
	public static final int styleableSet125_39 = 39;
	public static final int styleableSet125_40 = 40;
	public static final int styleableSet125_41 = 41;
	public static final int styleableSet125_42 = 42;
	public static final int styleableSet125_43 = 43;
	public static final int styleableSet125_44 = 44;
	public static final int styleableSet125_45 = 45;
	public static final int styleableSet125_46 = 46;
	public static final int styleableSet125_47 = 47;
	public static final int styleableSet125_48 = 48;
	public static final int styleableSet125_49 = 49;
	public static final int styleableSet125_50 = 50;
	public static final int styleableSet125_51 = 51;
	public static final int styleableSet125_52 = 52;
	public static final int styleableSet125_53 = 53;
	public static final int styleableSet125_54 = 54;
	public static final int styleableSet125_55 = 55;
	/**
	 * This is the last constant before a gap, and it selects 2130969478. Positions 57 and 58 hold
	 * 2130969536 and 2130969539 and have no constants.
	 */
	public static final int styleableSet125_56 = 56;
	/**
	 * This constant selects 2130969579.
	 */
	public static final int styleableSet125_59 = 59;
	public static final int styleableSet125_60 = 60;
	public static final int styleableSet125_61 = 61;
	public static final int styleableSet125_62 = 62;
	public static final int styleableSet125_63 = 63;
	public static final int styleableSet125_64 = 64;
	public static final int styleableSet125_65 = 65;
	/**
	 * This is the last position, and it selects 2130969610.
	 */
	public static final int styleableSet125_66 = 66;

	/**
	 * This array has three entries, and all three are named below.
	 */
	public static final int[] styleableSet126 = new int[] {
			16842804, 2130968984, 2130968985
	};

	public static final int styleableSet126_0 = 0;
	public static final int styleableSet126_1 = 1;
	public static final int styleableSet126_2 = 2;

	/**
	 * This array has 30 entries and no constants. Positions 5 to 10 hold 2130968872 to 2130968877,
	 * which are positions 3 to 8 of styleableAppIds.
	 */
	public static final int[] styleableSet127 = new int[] {
			16842927, 16843072, 2130968715, 2130968809, 2130968810, 2130968872, 2130968873, 2130968874,
			2130968875, 2130968876, 2130968877, 2130969292, 2130969294, 2130969358, 2130969367, 2130969415,
			2130969416, 2130969474, 2130969603, 2130969605, 2130969606, 2130969739, 2130969743, 2130969744,
			2130969745, 2130969746, 2130969747, 2130969748, 2130969750, 2130969751
	};

	/**
	 * This array has eight entries. 16843071 is at position 4.
	 */
	public static final int[] styleableSet128 = new int[] {
			16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968664
	};

	/**
	 * This array has twelve entries and no constants.
	 */
	public static final int[] styleableSet129 = new int[] {
			16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130969774
	};

	/**
	 * This array has eleven entries and no constants.
	 */
	public static final int[] styleableSet130 = new int[] {
			16842960, 2130968653, 2130968864, 2130968865, 2130968966, 2130969194, 2130969404, 2130969452,
			2130969577, 2130969775, 2130969777
	};

	/**
	 * This array has five entries. Positions 1 to 4 are the consecutive values 2130969501 to
	 * 2130969504.
	 */
	public static final int[] styleableSet131 = new int[] {
			2130968868, 2130969501, 2130969502, 2130969503, 2130969504
	};

	/**
	 * This array has five entries and no constants.
	 */
	public static final int[] styleableSet132 = new int[] {
			16842752, 16842970, 2130969438, 2130969441, 2130969719
	};

	/**
	 * These three values are positions 0, 6 and 7 of styleableSet71.
	 */
	public static final int[] styleableSet133 = new int[] {
			16842964, 2130968664, 2130968665
	};

	/**
	 * This array has one element, 16842948, which opens styleableSet35, styleableSet36,
	 * styleableSet38, styleableSet63 and styleableSet105.
	 */
	public static final int[] styleableSet134 = new int[] {
			16842948
	};

	/**
	 * This array has three entries. 16842994 is at position 1, as it is in styleableSet121.
	 */
	public static final int[] styleableSet135 = new int[] {
			16842960, 16842994, 16842995
	};

}
