/*
 * Holds constant tables of integer ids in 218 arrays named attrSet001 to attrSet218, followed by
 * 22 aliases that take their arrays from fields of another class. There are no methods and no
 * instance state. Each field is a public static final int[] assigned once during static
 * initialization, which runs in declaration order the first time any field here is read. Any code
 * that reads these tables by position depends on the order of entries in each array, and the same
 * id often sits at different positions in different arrays. The final modifier fixes each
 * reference but not the elements, so a write through a field changes what every reader of that
 * field sees.
 */
package app.styles;

/** Attribute id arrays of the styleable resources. */
public final class StyleableAttrs {
	/**
	 * attrSet001 holds 29 ids, so valid positions run from 0 to 28: 0x7f04004e is at position 0
	 * and 0x7f040498 at 28. Its entries rise in value from first to last. Adding or removing an
	 * entry shifts every later id by one place, which changes what a position-based read finds.
	 * The id 0x7f04048b sits at position 27 here but at position 0 in attrSet010, an early case of
	 * one id having different positions in different tables.
	 */
	public static final int[] attrSet001 = new int[] {
			0x7f04004e,
			0x7f040056,
			0x7f040057,
			0x7f040128,
			0x7f040129,
			0x7f04012a,
			0x7f04012b,
			0x7f04012c,
			0x7f04012d,
			0x7f040155,
			0x7f04016a,
			0x7f04016b,
			0x7f04018b,
			0x7f0401fb,
			0x7f040202,
			0x7f04020b,
			0x7f04020c,
			0x7f040210,
			0x7f040226,
			0x7f040244,
			0x7f0402cc,
			0x7f04034a,
			0x7f040382,
			0x7f04038a,
			0x7f04038b,
			0x7f040403,
			0x7f040407,
			0x7f04048b,
			0x7f040498
	};
	/**
	 * attrSet002 and attrSet003 each hold a single id, so 0 is the only valid position, and
	 * reading position 1 throws ArrayIndexOutOfBoundsException. The value held here, 0x010100b3,
	 * is also the first entry of attrSet052, attrSet114 and attrSet160, so it sits at position 0
	 * in each of those tables too.
	 */
	public static final int[] attrSet002 = new int[] {
			0x010100b3
	};
	public static final int[] attrSet003 = new int[] {
			0x0101013f
	};
	/**
	 * attrSet004 has length 0, so a loop over it runs no iterations and any indexed read throws
	 * ArrayIndexOutOfBoundsException. Each empty initializer creates its own array object. As a
	 * result, attrSet004, attrSet018, attrSet106, attrSet107 and attrSet108 compare unequal with
	 * ==, even though Arrays.equals reports them equal.
	 */
	public static final int[] attrSet004 = new int[] {
	};
	/**
	 * Five of the six ids in attrSet005 also appear in attrSet001; 0x7f0400e8 is the one that does
	 * not. The shared ids keep their relative order but not their positions: 0x7f040407 is at
	 * position 4 here and 26 there, and 0x7f040498 is at position 5 here and 28 there.
	 */
	public static final int[] attrSet005 = new int[] {
			0x7f04004e,
			0x7f040056,
			0x7f0400e8,
			0x7f0401fb,
			0x7f040407,
			0x7f040498
	};
	public static final int[] attrSet006 = new int[] {
			0x7f0401a5,
			0x7f04022d
	};
	public static final int[] attrSet007 = new int[] {
			0x7f040029,
			0x7f04002b
	};
	/**
	 * attrSet008 keeps its five ids in rising order. The smallest, 0x01010003, comes first at
	 * position 0, and the four larger values follow at positions 1 to 4. The same 0x01010003 is
	 * also the whole content of attrSet056 and attrSet069.
	 */
	public static final int[] attrSet008 = new int[] {
			0x01010003,
			0x7f040002,
			0x7f040159,
			0x7f04015a,
			0x7f04042e
	};
	public static final int[] attrSet009 = new int[] {
			0x7f040034
	};
	/**
	 * attrSet010, attrSet024, attrSet096, attrSet119 and attrSet176 each hold the single id
	 * 0x7f04048b. They are five separate array objects with equal content, so a change to an
	 * element through one of these fields does not show through the other four.
	 */
	public static final int[] attrSet010 = new int[] {
			0x7f04048b
	};
	public static final int[] attrSet011 = new int[] {
			0x010100f2,
			0x7f04008c,
			0x7f04008d,
			0x7f0402c0,
			0x7f0402c1,
			0x7f040345,
			0x7f0403cd,
			0x7f0403d1
	};
	/**
	 * attrSet012 holds the same six ids in the same order as attrSet190, but the two are separate
	 * objects. Editing one leaves the other unchanged, and comparing them needs Arrays.equals
	 * because == is false.
	 */
	public static final int[] attrSet012 = new int[] {
			0x0101011c,
			0x01010194,
			0x01010195,
			0x01010196,
			0x0101030c,
			0x0101030d
	};
	/**
	 * 0x01010199 is at position 1 in attrSet013 and at position 0 in attrSet014 and attrSet191.
	 * Code that reads this id from several of these tables has to use each table's own position
	 * for it.
	 */
	public static final int[] attrSet013 = new int[] {
			0x010100d0,
			0x01010199
	};
	public static final int[] attrSet014 = new int[] {
			0x01010199,
			0x01010449,
			0x0101044a,
			0x0101044b
	};
	public static final int[] attrSet015 = new int[] {
			0x010100d4,
			0x0101048f,
			0x01010540,
			0x7f04018b,
			0x7f0401a6,
			0x7f0402b6,
			0x7f0402b7,
			0x7f0403f7
	};
	public static final int[] attrSet016 = new int[] {
			0x7f0403f1,
			0x7f0403f2,
			0x7f0403f4,
			0x7f0403f5
	};
	public static final int[] attrSet017 = new int[] {
			0x7f0402ad,
			0x7f0402ae,
			0x7f0402af
	};
	public static final int[] attrSet018 = new int[] {
	};
	public static final int[] attrSet019 = new int[] {
			0x01010119,
			0x7f0403e7,
			0x7f040489,
			0x7f04048a
	};
	public static final int[] attrSet020 = new int[] {
			0x01010142,
			0x7f040485,
			0x7f040486,
			0x7f040487
	};
	public static final int[] attrSet021 = new int[] {
			0x01010034,
			0x0101016d,
			0x0101016e,
			0x0101016f,
			0x01010170,
			0x01010392,
			0x01010393
	};
	/**
	 * attrSet022 holds 22 ids at positions 0 to 21. Four of them, 0x7f0401e5, 0x7f0401ee,
	 * 0x7f040433 and 0x7f04046b, are also the last four entries of attrSet200. Here they sit at
	 * positions 16, 17, 20 and 21; in attrSet200 they sit at positions 12 to 15.
	 */
	public static final int[] attrSet022 = new int[] {
			0x01010034,
			0x7f040048,
			0x7f040049,
			0x7f04004a,
			0x7f04004b,
			0x7f04004c,
			0x7f040178,
			0x7f040179,
			0x7f04017a,
			0x7f04017b,
			0x7f04017d,
			0x7f04017e,
			0x7f04017f,
			0x7f040180,
			0x7f040190,
			0x7f0401c5,
			0x7f0401e5,
			0x7f0401ee,
			0x7f040261,
			0x7f0402b9,
			0x7f040433,
			0x7f04046b
	};
	/**
	 * attrSet023 is the longest table, with 127 ids at positions 0 to 126. Only its first two
	 * entries, 0x01010057 and 0x010100ae, start with 0x0101. The other 125 follow in rising order.
	 * Inserting one id near the front would move more than a hundred later entries by one place
	 * each.
	 */
	public static final int[] attrSet023 = new int[] {
			0x01010057,
			0x010100ae,
			0x7f040003,
			0x7f040004,
			0x7f040005,
			0x7f040006,
			0x7f040007,
			0x7f040008,
			0x7f040009,
			0x7f04000a,
			0x7f04000b,
			0x7f04000c,
			0x7f04000d,
			0x7f04000e,
			0x7f040010,
			0x7f040012,
			0x7f040013,
			0x7f040014,
			0x7f040015,
			0x7f040016,
			0x7f040017,
			0x7f040018,
			0x7f040019,
			0x7f04001a,
			0x7f04001b,
			0x7f04001c,
			0x7f04001d,
			0x7f04001e,
			0x7f04001f,
			0x7f040020,
			0x7f040021,
			0x7f040022,
			0x7f040023,
			0x7f040024,
			0x7f04002a,
			0x7f04002c,
			0x7f04002d,
			0x7f04002e,
			0x7f04002f,
			0x7f040046,
			0x7f040073,
			0x7f040085,
			0x7f040086,
			0x7f040087,
			0x7f040088,
			0x7f040089,
			0x7f04008f,
			0x7f040090,
			0x7f0400b2,
			0x7f0400bd,
			0x7f0400f5,
			0x7f0400f6,
			0x7f0400f7,
			0x7f0400f9,
			0x7f0400fa,
			0x7f0400fb,
			0x7f0400fc,
			0x7f04010d,
			0x7f04010f,
			0x7f04011a,
			0x7f040139,
			0x7f040167,
			0x7f040168,
			0x7f040169,
			0x7f04016d,
			0x7f040172,
			0x7f040184,
			0x7f040185,
			0x7f040188,
			0x7f040189,
			0x7f04018a,
			0x7f04020b,
			0x7f040220,
			0x7f0402bc,
			0x7f0402bd,
			0x7f0402be,
			0x7f0402bf,
			0x7f0402c2,
			0x7f0402c3,
			0x7f0402c4,
			0x7f0402c5,
			0x7f0402c6,
			0x7f0402c7,
			0x7f0402c8,
			0x7f0402c9,
			0x7f0402ca,
			0x7f040364,
			0x7f040365,
			0x7f040366,
			0x7f040381,
			0x7f040383,
			0x7f040392,
			0x7f040394,
			0x7f040395,
			0x7f040396,
			0x7f0403b6,
			0x7f0403b9,
			0x7f0403bb,
			0x7f0403bc,
			0x7f0403db,
			0x7f0403dc,
			0x7f04040f,
			0x7f04044a,
			0x7f04044c,
			0x7f04044d,
			0x7f04044e,
			0x7f040450,
			0x7f040451,
			0x7f040452,
			0x7f040453,
			0x7f04045f,
			0x7f040460,
			0x7f04049a,
			0x7f04049b,
			0x7f04049d,
			0x7f04049e,
			0x7f0404c9,
			0x7f0404d9,
			0x7f0404da,
			0x7f0404db,
			0x7f0404dc,
			0x7f0404dd,
			0x7f0404de,
			0x7f0404df,
			0x7f0404e0,
			0x7f0404e1,
			0x7f0404e2
	};
	public static final int[] attrSet024 = new int[] {
			0x7f04048b
	};
	public static final int[] attrSet025 = new int[] {
			0x7f040050,
			0x7f04005a,
			0x7f04005b,
			0x7f04005d,
			0x7f04005e,
			0x7f04005f,
			0x7f04020d,
			0x7f04020e,
			0x7f04030f,
			0x7f040351,
			0x7f0404c7,
			0x7f0404c8
	};
	public static final int[] attrSet026 = new int[] {
			0x01010139,
			0x7f040200,
			0x7f040227,
			0x7f04031d,
			0x7f0403c6,
			0x7f0403c8,
			0x7f0404a6,
			0x7f0404a9,
			0x7f0404ab
	};
	/**
	 * The last three entries of attrSet027 (positions 9 to 11) are 0x7f04035d, 0x7f04035f and
	 * 0x7f040360. The same run appears at positions 3 to 5 of attrSet103 and at positions 16 to 18
	 * of attrSet029.
	 */
	public static final int[] attrSet027 = new int[] {
			0x7f040058,
			0x7f04018b,
			0x7f0401b7,
			0x7f0401b8,
			0x7f0401b9,
			0x7f0401ba,
			0x7f0401bb,
			0x7f040203,
			0x7f040349,
			0x7f04035d,
			0x7f04035f,
			0x7f040360
	};
	public static final int[] attrSet028 = new int[] {
			0x01010140,
			0x7f04023e
	};
	/**
	 * attrSet029 has 22 ids. Its positions 13 to 19 hold the seven ids of attrSet103 in the same
	 * order, so position k of attrSet103 matches position k + 13 here. For example, 0x7f0402e4 is
	 * at position 0 there and 13 here. Its last two entries, 0x7f0403c0 and 0x7f0403c3 at
	 * positions 20 and 21, are the whole content of attrSet134.
	 */
	public static final int[] attrSet029 = new int[] {
			0x0101011f,
			0x01010120,
			0x01010440,
			0x7f040058,
			0x7f040066,
			0x7f040067,
			0x7f040068,
			0x7f040069,
			0x7f04006a,
			0x7f04006c,
			0x7f04006d,
			0x7f04006e,
			0x7f0401f4,
			0x7f0402e4,
			0x7f0402e5,
			0x7f0402e6,
			0x7f04035d,
			0x7f04035f,
			0x7f040360,
			0x7f040363,
			0x7f0403c0,
			0x7f0403c3
	};
	public static final int[] attrSet030 = new int[] {
			0x7f040030
	};
	public static final int[] attrSet031 = new int[] {
			0x7f040391,
			0x7f0403c5
	};
	public static final int[] attrSet032 = new int[] {
			0x0101013f,
			0x01010140,
			0x7f04009b,
			0x7f04009c,
			0x7f04009d,
			0x7f04009f,
			0x7f0400a0,
			0x7f0400a1,
			0x7f04012f,
			0x7f040130,
			0x7f040132,
			0x7f040133,
			0x7f040135
	};
	/**
	 * attrSet033 holds ten consecutive values from 0x7f0400a3 to 0x7f0400ac, so position i holds
	 * 0x7f0400a3 + i; position 9 gives 0x7f0400ac. The same pattern holds for attrSet064 (seven
	 * values from 0x7f0401e6), attrSet121 (seventeen values from 0x7f0402d1) and attrSet144 (eight
	 * values from 0x7f040334).
	 */
	public static final int[] attrSet033 = new int[] {
			0x7f0400a3,
			0x7f0400a4,
			0x7f0400a5,
			0x7f0400a6,
			0x7f0400a7,
			0x7f0400a8,
			0x7f0400a9,
			0x7f0400aa,
			0x7f0400ab,
			0x7f0400ac
	};
	public static final int[] attrSet034 = new int[] {
			0x01010106,
			0x7f04003a
	};
	public static final int[] attrSet035 = new int[] {
			0x01010108,
			0x7f0400af,
			0x7f0400b0,
			0x7f0400b1
	};
	/**
	 * attrSet036 holds 42 ids at positions 0 to 41. The first seven start with 0x0101 and end at
	 * 0x010101e5 at position 6. The pair 0x7f0403c0 and 0x7f0403c3 sits at positions 37 and 38,
	 * and the last entry, 0x7f040472, is at position 41.
	 */
	public static final int[] attrSet036 = new int[] {
			0x01010034,
			0x01010095,
			0x01010098,
			0x010100ab,
			0x0101011f,
			0x0101014f,
			0x010101e5,
			0x7f0400b6,
			0x7f0400b7,
			0x7f0400bb,
			0x7f0400bc,
			0x7f0400be,
			0x7f0400bf,
			0x7f0400c0,
			0x7f0400c2,
			0x7f0400c3,
			0x7f0400c4,
			0x7f0400c5,
			0x7f0400c6,
			0x7f0400c7,
			0x7f0400c8,
			0x7f0400cd,
			0x7f0400ce,
			0x7f0400cf,
			0x7f0400d1,
			0x7f0400e1,
			0x7f0400e2,
			0x7f0400e3,
			0x7f0400e4,
			0x7f0400e5,
			0x7f0400e6,
			0x7f0400e7,
			0x7f04019a,
			0x7f040201,
			0x7f040213,
			0x7f040217,
			0x7f0403a8,
			0x7f0403c0,
			0x7f0403c3,
			0x7f0403ca,
			0x7f040461,
			0x7f040472
	};
	public static final int[] attrSet037 = new int[] {
			0x7f0400b5,
			0x7f0400c9,
			0x7f0400ca,
			0x7f0400cb,
			0x7f0403bd,
			0x7f0403d2,
			0x7f0403d3
	};
	public static final int[] attrSet038 = new int[] {
			0x7f040228,
			0x7f04022a,
			0x7f04022b
	};
	public static final int[] attrSet039 = new int[] {
			0x7f0400dd,
			0x7f0400e0
	};
	public static final int[] attrSet040 = new int[] {
			0x7f0400de,
			0x7f040303,
			0x7f0403be
	};
	public static final int[] attrSet041 = new int[] {
			0x7f0400ec,
			0x7f0400ed,
			0x7f0400ee,
			0x7f040137,
			0x7f0401a8,
			0x7f0401a9,
			0x7f0401aa,
			0x7f0401ab,
			0x7f0401ac,
			0x7f0401ad,
			0x7f0401ae,
			0x7f0401af,
			0x7f0401b6,
			0x7f0401f0,
			0x7f040313,
			0x7f0403b0,
			0x7f0403b2,
			0x7f0403f8,
			0x7f04048b,
			0x7f04048d,
			0x7f04048e,
			0x7f040495,
			0x7f040499
	};
	public static final int[] attrSet042 = new int[] {
			0x7f04026f,
			0x7f040270
	};
	public static final int[] attrSet043 = new int[] {
			0x010101a5,
			0x0101031f,
			0x01010647,
			0x7f040031,
			0x7f04025a
	};
	public static final int[] attrSet044 = new int[] {
			0x01010107,
			0x7f04008a,
			0x7f040091,
			0x7f040092
	};
	/**
	 * attrSet045 holds 124 ids at positions 0 to 123. attrSet049 matches it exactly through
	 * position 33 (0x7f040122) but lacks 0x7f040123. As a result, 0x7f040177 is at position 35
	 * here and at 34 there, and reading the two tables with one shared index goes out of step from
	 * that point on. attrSet050 matches only the first 13 entries, then inserts 0x010101b5 and
	 * 0x010101b6, so 0x0101031f moves from position 13 here to 15 there.
	 */
	public static final int[] attrSet045 = new int[] {
			0x010100c4,
			0x010100d0,
			0x010100dc,
			0x010100f4,
			0x010100f5,
			0x010100f7,
			0x010100f8,
			0x010100f9,
			0x010100fa,
			0x0101011f,
			0x01010120,
			0x0101013f,
			0x01010140,
			0x0101031f,
			0x01010320,
			0x01010321,
			0x01010322,
			0x01010323,
			0x01010324,
			0x01010325,
			0x01010326,
			0x01010327,
			0x01010328,
			0x010103b5,
			0x010103b6,
			0x010103fa,
			0x01010440,
			0x7f040036,
			0x7f040037,
			0x7f040061,
			0x7f040062,
			0x7f040063,
			0x7f0400ae,
			0x7f040122,
			0x7f040123,
			0x7f040177,
			0x7f0401d1,
			0x7f0401d2,
			0x7f0401d3,
			0x7f0401d4,
			0x7f0401d5,
			0x7f0401d6,
			0x7f0401d7,
			0x7f0401d8,
			0x7f0401d9,
			0x7f0401da,
			0x7f0401db,
			0x7f0401dc,
			0x7f0401dd,
			0x7f0401df,
			0x7f0401e0,
			0x7f0401e1,
			0x7f0401e2,
			0x7f0401e3,
			0x7f0401f7,
			0x7f040271,
			0x7f040272,
			0x7f040273,
			0x7f040274,
			0x7f040275,
			0x7f040276,
			0x7f040277,
			0x7f040278,
			0x7f040279,
			0x7f04027a,
			0x7f04027b,
			0x7f04027c,
			0x7f04027d,
			0x7f04027e,
			0x7f04027f,
			0x7f040280,
			0x7f040281,
			0x7f040282,
			0x7f040283,
			0x7f040284,
			0x7f040285,
			0x7f040286,
			0x7f040287,
			0x7f040288,
			0x7f040289,
			0x7f04028a,
			0x7f04028b,
			0x7f04028c,
			0x7f04028d,
			0x7f04028e,
			0x7f04028f,
			0x7f040290,
			0x7f040291,
			0x7f040292,
			0x7f040293,
			0x7f040294,
			0x7f040295,
			0x7f040296,
			0x7f040297,
			0x7f040298,
			0x7f040299,
			0x7f04029a,
			0x7f04029b,
			0x7f04029c,
			0x7f04029d,
			0x7f04029e,
			0x7f0402a0,
			0x7f0402a1,
			0x7f0402a2,
			0x7f0402a3,
			0x7f0402a4,
			0x7f0402a5,
			0x7f0402a6,
			0x7f0402a7,
			0x7f0402a8,
			0x7f0402ab,
			0x7f0402b0,
			0x7f04033f,
			0x7f040340,
			0x7f04036c,
			0x7f040374,
			0x7f04037a,
			0x7f04038c,
			0x7f04038d,
			0x7f04038e,
			0x7f0404ae,
			0x7f0404b0,
			0x7f0404b2,
			0x7f0404cf
	};
	/**
	 * attrSet046 holds 115 ids, and none of them is above 0x7f0402b0, its last entry at position
	 * 114. It includes 0x7f0402ac, which attrSet045 lacks, and 0x7f04011f, which is also the
	 * single entry of attrSet215.
	 */
	public static final int[] attrSet046 = new int[] {
			0x010100c4,
			0x010100d5,
			0x010100d6,
			0x010100d7,
			0x010100d8,
			0x010100d9,
			0x010100dc,
			0x010100f4,
			0x010100f5,
			0x010100f6,
			0x010100f7,
			0x010100f8,
			0x010100f9,
			0x010100fa,
			0x0101011f,
			0x01010120,
			0x0101013f,
			0x01010140,
			0x010103b3,
			0x010103b4,
			0x010103b5,
			0x010103b6,
			0x01010440,
			0x0101053b,
			0x0101053c,
			0x7f040061,
			0x7f040062,
			0x7f040063,
			0x7f0400ae,
			0x7f0400d5,
			0x7f0400d6,
			0x7f0400d7,
			0x7f0400d8,
			0x7f0400d9,
			0x7f04011f,
			0x7f040122,
			0x7f040123,
			0x7f0401d1,
			0x7f0401d2,
			0x7f0401d3,
			0x7f0401d4,
			0x7f0401d5,
			0x7f0401d6,
			0x7f0401d7,
			0x7f0401d8,
			0x7f0401d9,
			0x7f0401da,
			0x7f0401db,
			0x7f0401dc,
			0x7f0401dd,
			0x7f0401df,
			0x7f0401e0,
			0x7f0401e1,
			0x7f0401e2,
			0x7f0401e3,
			0x7f0401f7,
			0x7f040269,
			0x7f040271,
			0x7f040272,
			0x7f040273,
			0x7f040274,
			0x7f040275,
			0x7f040276,
			0x7f040277,
			0x7f040278,
			0x7f040279,
			0x7f04027a,
			0x7f04027b,
			0x7f04027c,
			0x7f04027d,
			0x7f04027e,
			0x7f04027f,
			0x7f040280,
			0x7f040281,
			0x7f040282,
			0x7f040283,
			0x7f040284,
			0x7f040285,
			0x7f040286,
			0x7f040287,
			0x7f040288,
			0x7f040289,
			0x7f04028a,
			0x7f04028b,
			0x7f04028c,
			0x7f04028d,
			0x7f04028e,
			0x7f04028f,
			0x7f040290,
			0x7f040291,
			0x7f040292,
			0x7f040293,
			0x7f040294,
			0x7f040295,
			0x7f040296,
			0x7f040297,
			0x7f040298,
			0x7f040299,
			0x7f04029a,
			0x7f04029b,
			0x7f04029c,
			0x7f04029d,
			0x7f04029e,
			0x7f0402a0,
			0x7f0402a1,
			0x7f0402a2,
			0x7f0402a3,
			0x7f0402a4,
			0x7f0402a5,
			0x7f0402a6,
			0x7f0402a7,
			0x7f0402a8,
			0x7f0402ab,
			0x7f0402ac,
			0x7f0402b0
	};
	public static final int[] attrSet047 = new int[] {
			0x7f040397,
			0x7f040398,
			0x7f040399,
			0x7f04039a
	};
	public static final int[] attrSet048 = new int[] {
			0x7f040125,
			0x7f040379
	};
	/**
	 * attrSet049 holds 108 ids. Compared with attrSet045, it keeps only part of the run after
	 * 0x7f040273: it jumps from 0x7f040273 to 0x7f040277 and then to 0x7f04027b. It also adds
	 * 0x7f040341, which attrSet045 does not have. Its last entry, 0x7f0404cf, is at position 107.
	 */
	public static final int[] attrSet049 = new int[] {
			0x010100c4,
			0x010100d0,
			0x010100dc,
			0x010100f4,
			0x010100f5,
			0x010100f7,
			0x010100f8,
			0x010100f9,
			0x010100fa,
			0x0101011f,
			0x01010120,
			0x0101013f,
			0x01010140,
			0x0101031f,
			0x01010320,
			0x01010321,
			0x01010322,
			0x01010323,
			0x01010324,
			0x01010325,
			0x01010326,
			0x01010327,
			0x01010328,
			0x010103b5,
			0x010103b6,
			0x010103fa,
			0x01010440,
			0x7f040036,
			0x7f040037,
			0x7f040061,
			0x7f040062,
			0x7f040063,
			0x7f0400ae,
			0x7f040122,
			0x7f040177,
			0x7f0401d1,
			0x7f0401d2,
			0x7f0401d3,
			0x7f0401d4,
			0x7f0401d5,
			0x7f0401d6,
			0x7f0401d7,
			0x7f0401d8,
			0x7f0401d9,
			0x7f0401da,
			0x7f0401db,
			0x7f0401dc,
			0x7f0401dd,
			0x7f0401df,
			0x7f0401e0,
			0x7f0401e1,
			0x7f0401e2,
			0x7f0401e3,
			0x7f0401f7,
			0x7f040271,
			0x7f040272,
			0x7f040273,
			0x7f040277,
			0x7f04027b,
			0x7f04027c,
			0x7f04027d,
			0x7f040280,
			0x7f040281,
			0x7f040282,
			0x7f040283,
			0x7f040284,
			0x7f040285,
			0x7f040286,
			0x7f040287,
			0x7f040288,
			0x7f040289,
			0x7f04028a,
			0x7f04028b,
			0x7f04028e,
			0x7f040293,
			0x7f040294,
			0x7f040297,
			0x7f040298,
			0x7f040299,
			0x7f04029a,
			0x7f04029b,
			0x7f04029c,
			0x7f04029d,
			0x7f04029e,
			0x7f0402a0,
			0x7f0402a1,
			0x7f0402a2,
			0x7f0402a3,
			0x7f0402a4,
			0x7f0402a5,
			0x7f0402a6,
			0x7f0402a7,
			0x7f0402a8,
			0x7f0402ab,
			0x7f0402b0,
			0x7f04033f,
			0x7f040340,
			0x7f040341,
			0x7f04036c,
			0x7f040374,
			0x7f04037a,
			0x7f04038c,
			0x7f04038d,
			0x7f04038e,
			0x7f0404ae,
			0x7f0404b0,
			0x7f0404b2,
			0x7f0404cf
	};
	/**
	 * attrSet050 holds 122 ids, so its last entry, 0x7f0404b2, is at position 121. Within the long
	 * 0x7f04027x to 0x7f0402ax run it lacks 0x7f040283 and 0x7f04029a, both present in attrSet045,
	 * so positions after each of those gaps drift further from attrSet045's.
	 */
	public static final int[] attrSet050 = new int[] {
			0x010100c4,
			0x010100d0,
			0x010100dc,
			0x010100f4,
			0x010100f5,
			0x010100f7,
			0x010100f8,
			0x010100f9,
			0x010100fa,
			0x0101011f,
			0x01010120,
			0x0101013f,
			0x01010140,
			0x010101b5,
			0x010101b6,
			0x0101031f,
			0x01010320,
			0x01010321,
			0x01010322,
			0x01010323,
			0x01010324,
			0x01010325,
			0x01010326,
			0x01010327,
			0x01010328,
			0x010103b5,
			0x010103b6,
			0x010103fa,
			0x01010440,
			0x7f040036,
			0x7f040037,
			0x7f040061,
			0x7f040062,
			0x7f040063,
			0x7f0400ae,
			0x7f04011e,
			0x7f040122,
			0x7f040123,
			0x7f040165,
			0x7f040177,
			0x7f0401d1,
			0x7f0401d2,
			0x7f0401d3,
			0x7f0401d4,
			0x7f0401d5,
			0x7f0401d6,
			0x7f0401d7,
			0x7f0401d8,
			0x7f0401d9,
			0x7f0401da,
			0x7f0401db,
			0x7f0401dc,
			0x7f0401dd,
			0x7f0401df,
			0x7f0401e0,
			0x7f0401e1,
			0x7f0401e2,
			0x7f0401e3,
			0x7f0401f7,
			0x7f040271,
			0x7f040272,
			0x7f040273,
			0x7f040274,
			0x7f040275,
			0x7f040276,
			0x7f040277,
			0x7f040278,
			0x7f040279,
			0x7f04027a,
			0x7f04027b,
			0x7f04027c,
			0x7f04027d,
			0x7f04027e,
			0x7f04027f,
			0x7f040280,
			0x7f040281,
			0x7f040282,
			0x7f040284,
			0x7f040285,
			0x7f040286,
			0x7f040287,
			0x7f040288,
			0x7f040289,
			0x7f04028a,
			0x7f04028b,
			0x7f04028c,
			0x7f04028d,
			0x7f04028e,
			0x7f04028f,
			0x7f040290,
			0x7f040291,
			0x7f040292,
			0x7f040293,
			0x7f040294,
			0x7f040295,
			0x7f040296,
			0x7f040297,
			0x7f040298,
			0x7f040299,
			0x7f04029b,
			0x7f04029c,
			0x7f04029d,
			0x7f04029e,
			0x7f0402a0,
			0x7f0402a1,
			0x7f0402a2,
			0x7f0402a3,
			0x7f0402a4,
			0x7f0402a5,
			0x7f0402a6,
			0x7f0402a7,
			0x7f0402a8,
			0x7f0402ab,
			0x7f0402b0,
			0x7f04033f,
			0x7f040340,
			0x7f04036c,
			0x7f040374,
			0x7f04037a,
			0x7f04038e,
			0x7f0404b0,
			0x7f0404b2
	};
	public static final int[] attrSet051 = new int[] {
			0x7f040259,
			0x7f0403f6
	};
	/**
	 * None of the seven ids in attrSet052 appears in attrSet045, attrSet046, attrSet049,
	 * attrSet050 or attrSet112. In particular, 0x7f04029f, 0x7f0402a9 and 0x7f0402aa fall in gaps
	 * those long tables leave: each goes from 0x7f04029e to 0x7f0402a0 and from 0x7f0402a8 to
	 * 0x7f0402ab.
	 */
	public static final int[] attrSet052 = new int[] {
			0x010100b3,
			0x7f04026c,
			0x7f04026d,
			0x7f04026e,
			0x7f04029f,
			0x7f0402a9,
			0x7f0402aa
	};
	/**
	 * attrSet053 holds eleven ids. Its run from 0x7f04014f skips 0x7f040155, so 0x7f040156 is at
	 * position 7 rather than 8. The skipped id 0x7f040155 is at position 9 of attrSet001.
	 */
	public static final int[] attrSet053 = new int[] {
			0x7f040044,
			0x7f04014f,
			0x7f040150,
			0x7f040151,
			0x7f040152,
			0x7f040153,
			0x7f040154,
			0x7f040156,
			0x7f040157,
			0x7f040158,
			0x7f040319
	};
	public static final int[] attrSet054 = new int[] {
			0x7f04022c
	};
	public static final int[] attrSet055 = new int[] {
			0x7f04003b
	};
	public static final int[] attrSet056 = new int[] {
			0x01010003
	};
	public static final int[] attrSet057 = new int[] {
			0x7f040042,
			0x7f040043,
			0x7f040060,
			0x7f0400f4,
			0x7f04017c,
			0x7f0401f3,
			0x7f0403da,
			0x7f040479
	};
	/**
	 * attrSet058 holds only 0x7f04018b. The same id sits at position 12 of attrSet001, position 3
	 * of attrSet015, and position 1 of both attrSet027 and attrSet059.
	 */
	public static final int[] attrSet058 = new int[] {
			0x7f04018b
	};
	public static final int[] attrSet059 = new int[] {
			0x7f0400eb,
			0x7f04018b,
			0x7f0401b0,
			0x7f040201,
			0x7f0403ca,
			0x7f0403ce
	};
	public static final int[] attrSet060 = new int[] {
			0x7f040064,
			0x7f040065
	};
	public static final int[] attrSet061 = new int[] {
			0x0101000e,
			0x7f040058,
			0x7f040059,
			0x7f040072,
			0x7f04018b,
			0x7f04019a,
			0x7f0401bc,
			0x7f0401bd,
			0x7f040201,
			0x7f04020f,
			0x7f040311,
			0x7f040388,
			0x7f0403a8,
			0x7f0403c0,
			0x7f0403c3,
			0x7f0403ca,
			0x7f0404c2
	};
	/**
	 * attrSet062 is attrSet060 without its last entry. Position 0 holds 0x7f040064 in both, and
	 * position 1 exists only in attrSet060.
	 */
	public static final int[] attrSet062 = new int[] {
			0x7f040064
	};
	public static final int[] attrSet063 = new int[] {
			0x7f04024f,
			0x7f0402ba
	};
	public static final int[] attrSet064 = new int[] {
			0x7f0401e6,
			0x7f0401e7,
			0x7f0401e8,
			0x7f0401e9,
			0x7f0401ea,
			0x7f0401eb,
			0x7f0401ec
	};
	public static final int[] attrSet065 = new int[] {
			0x01010532,
			0x01010533,
			0x0101053f,
			0x0101056f,
			0x01010570,
			0x7f0401e4,
			0x7f0401ed,
			0x7f0401ee,
			0x7f0401ef,
			0x7f0404b7
	};
	public static final int[] attrSet066 = new int[] {
			0x01010109,
			0x01010200,
			0x7f0401f1
	};
	/**
	 * 0x01010003 is at position 0 in attrSet067, attrSet068 and attrSet069. 0x010100d1 is at
	 * position 2 in attrSet067 but at position 1 in attrSet068, because attrSet068 lacks
	 * 0x010100d0.
	 */
	public static final int[] attrSet067 = new int[] {
			0x01010003,
			0x010100d0,
			0x010100d1
	};
	public static final int[] attrSet068 = new int[] {
			0x01010003,
			0x010100d1
	};
	public static final int[] attrSet069 = new int[] {
			0x01010003
	};
	/**
	 * attrSet070 holds 20 ids at positions 0 to 19. Several smaller tables take subsets of it in
	 * the same order. For example, attrSet084 matches its positions 9 to 14 exactly, and
	 * attrSet083's five ids sit here at positions 1, 2, 7, 15 and 16.
	 */
	public static final int[] attrSet070 = new int[] {
			0x7f040002,
			0x7f04000f,
			0x7f040026,
			0x7f040050,
			0x7f0400f4,
			0x7f04019c,
			0x7f040206,
			0x7f040210,
			0x7f040227,
			0x7f0402b2,
			0x7f0402b3,
			0x7f0402b4,
			0x7f0403a4,
			0x7f0403a5,
			0x7f0403a6,
			0x7f040432,
			0x7f04045e,
			0x7f040470,
			0x7f040471,
			0x7f04048b
	};
	public static final int[] attrSet071 = new int[] {
			0x0101019d,
			0x0101019e,
			0x010101a1,
			0x010101a2,
			0x010101a3,
			0x010101a4,
			0x01010201,
			0x0101020b,
			0x01010510,
			0x01010511,
			0x01010512,
			0x01010513
	};
	public static final int[] attrSet072 = new int[] {
			0x010101a5,
			0x01010514
	};
	public static final int[] attrSet073 = new int[] {
			0x7f040233
	};
	public static final int[] attrSet074 = new int[] {
			0x7f040002,
			0x7f0402b1,
			0x7f0402b5,
			0x7f0403a7
	};
	public static final int[] attrSet075 = new int[] {
			0x7f040432,
			0x7f04048b
	};
	public static final int[] attrSet076 = new int[] {
			0x7f04019c,
			0x7f0403ba
	};
	public static final int[] attrSet077 = new int[] {
			0x7f04004f,
			0x7f040050,
			0x7f040211,
			0x7f040212
	};
	public static final int[] attrSet078 = new int[] {
			0x7f04019c,
			0x7f0402b2,
			0x7f0404d0
	};
	/**
	 * attrSet079 repeats the first two entries of attrSet078 in the same order. Positions 0 and 1
	 * agree between them, and position 2 (0x7f0404d0) exists only in attrSet078.
	 */
	public static final int[] attrSet079 = new int[] {
			0x7f04019c,
			0x7f0402b2
	};
	public static final int[] attrSet080 = new int[] {
			0x7f04019c,
			0x7f04048b
	};
	/**
	 * attrSet081, attrSet082 and attrSet098 have identical content but are three separate objects.
	 * attrSet099 puts 0x7f040002 in front of the same three ids, so each moves one place later
	 * there: 0x7f04048b is at position 2 in these tables and at position 3 in attrSet099.
	 */
	public static final int[] attrSet081 = new int[] {
			0x7f04019c,
			0x7f040206,
			0x7f04048b
	};
	public static final int[] attrSet082 = new int[] {
			0x7f04019c,
			0x7f040206,
			0x7f04048b
	};
	public static final int[] attrSet083 = new int[] {
			0x7f04000f,
			0x7f040026,
			0x7f040210,
			0x7f040432,
			0x7f04045e
	};
	/**
	 * The six ids of attrSet084 reappear elsewhere. attrSet094 adds 0x7f0404c3 at position 6, so
	 * positions 0 to 5 agree. attrSet091 puts 0x010100af and 0x7f04019c first, so each of the six
	 * sits two places later there; for example, 0x7f0403a6 is at position 5 here and 7 in
	 * attrSet091.
	 */
	public static final int[] attrSet084 = new int[] {
			0x7f0402b2,
			0x7f0402b3,
			0x7f0402b4,
			0x7f0403a4,
			0x7f0403a5,
			0x7f0403a6
	};
	public static final int[] attrSet085 = new int[] {
			0x7f04018f,
			0x7f04021b,
			0x7f040373
	};
	public static final int[] attrSet086 = new int[] {
			0x7f040432,
			0x7f04045e
	};
	/**
	 * attrSet095 is attrSet087 without its first entry 0x7f040050, so each shared id is one place
	 * earlier there. attrSet097 inserts 0x7f0402b2 and 0x7f0403a4 after 0x7f040227. As a result,
	 * 0x7f040471 is at position 4 here, 3 in attrSet095 and 6 in attrSet097.
	 */
	public static final int[] attrSet087 = new int[] {
			0x7f040050,
			0x7f040227,
			0x7f04045e,
			0x7f040470,
			0x7f040471
	};
	public static final int[] attrSet088 = new int[] {
			0x7f0403fd
	};
	public static final int[] attrSet089 = new int[] {
			0x7f0400b3,
			0x7f040403,
			0x7f04048b
	};
	public static final int[] attrSet090 = new int[] {
			0x7f04019c
	};
	public static final int[] attrSet091 = new int[] {
			0x010100af,
			0x7f04019c,
			0x7f0402b2,
			0x7f0402b3,
			0x7f0402b4,
			0x7f0403a4,
			0x7f0403a5,
			0x7f0403a6
	};
	public static final int[] attrSet092 = new int[] {
			0x01010220,
			0x7f04019c,
			0x7f04022e,
			0x7f04022f,
			0x7f040230,
			0x7f040231,
			0x7f04025d,
			0x7f04025e,
			0x7f04025f
	};
	/**
	 * attrSet093 holds eleven ids and starts with 0x01010220. That id is also position 0 of
	 * attrSet092 and attrSet125, but position 2 of attrSet175.
	 */
	public static final int[] attrSet093 = new int[] {
			0x01010220,
			0x7f04019c,
			0x7f0402b2,
			0x7f0402b3,
			0x7f0402b4,
			0x7f040312,
			0x7f04039c,
			0x7f0403a3,
			0x7f0403a4,
			0x7f0403a5,
			0x7f0403a6
	};
	public static final int[] attrSet094 = new int[] {
			0x7f0402b2,
			0x7f0402b3,
			0x7f0402b4,
			0x7f0403a4,
			0x7f0403a5,
			0x7f0403a6,
			0x7f0404c3
	};
	public static final int[] attrSet095 = new int[] {
			0x7f040227,
			0x7f04045e,
			0x7f040470,
			0x7f040471
	};
	public static final int[] attrSet096 = new int[] {
			0x7f04048b
	};
	public static final int[] attrSet097 = new int[] {
			0x7f040050,
			0x7f040227,
			0x7f0402b2,
			0x7f0403a4,
			0x7f04045e,
			0x7f040470,
			0x7f040471
	};
	public static final int[] attrSet098 = new int[] {
			0x7f04019c,
			0x7f040206,
			0x7f04048b
	};
	public static final int[] attrSet099 = new int[] {
			0x7f040002,
			0x7f04019c,
			0x7f040206,
			0x7f04048b
	};
	public static final int[] attrSet100 = new int[] {
			0x7f04009a,
			0x7f04048b
	};
	public static final int[] attrSet101 = new int[] {
			0x7f040126,
			0x7f04012e,
			0x7f040136
	};
	public static final int[] attrSet102 = new int[] {
			0x7f040033,
			0x7f04006f,
			0x7f040084,
			0x7f040138,
			0x7f04014c,
			0x7f040221,
			0x7f040222,
			0x7f040223,
			0x7f040224,
			0x7f04035b,
			0x7f0403aa,
			0x7f0403ab,
			0x7f0403ad,
			0x7f0404d2
	};
	public static final int[] attrSet103 = new int[] {
			0x7f0402e4,
			0x7f0402e5,
			0x7f0402e6,
			0x7f04035d,
			0x7f04035f,
			0x7f040360,
			0x7f040363
	};
	/**
	 * attrSet104 holds 19 ids. It contains all twelve ids of attrSet207: positions 1 to 11 here
	 * match positions 0 to 10 there, and 0x7f0404ae is at position 16 here and 11 there.
	 */
	public static final int[] attrSet104 = new int[] {
			0x0101031f,
			0x01010320,
			0x01010321,
			0x01010322,
			0x01010323,
			0x01010324,
			0x01010325,
			0x01010326,
			0x01010327,
			0x01010328,
			0x010103fa,
			0x01010440,
			0x7f04014e,
			0x7f0401f2,
			0x7f04033f,
			0x7f040341,
			0x7f0404ae,
			0x7f0404b0,
			0x7f0404b2
	};
	/**
	 * attrSet105 and attrSet110 each hold 21 ids and agree on positions 0 to 15. After that they
	 * diverge: attrSet110 has 0x7f0404d3 at position 16, which pushes 0x7f0404d4 to position 17,
	 * while attrSet105 has 0x7f0404d4 at 16 and ends with 0x7f0404d8 instead.
	 */
	public static final int[] attrSet105 = new int[] {
			0x0101031f,
			0x01010322,
			0x01010323,
			0x01010324,
			0x01010325,
			0x01010326,
			0x01010327,
			0x01010328,
			0x010103fa,
			0x01010440,
			0x7f04014e,
			0x7f0401f2,
			0x7f04033f,
			0x7f040341,
			0x7f0404b0,
			0x7f0404b2,
			0x7f0404d4,
			0x7f0404d5,
			0x7f0404d6,
			0x7f0404d7,
			0x7f0404d8
	};
	/**
	 * attrSet106, attrSet107 and attrSet108 are three consecutive empty tables. Each has length 0,
	 * so reading position 0 from any of them throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] attrSet106 = new int[] {
	};
	public static final int[] attrSet107 = new int[] {
	};
	public static final int[] attrSet108 = new int[] {
	};
	public static final int[] attrSet109 = new int[] {
			0x7f04014e,
			0x7f040177,
			0x7f0401f2,
			0x7f040257,
			0x7f040341,
			0x7f04036c,
			0x7f04036e,
			0x7f04036f,
			0x7f040370,
			0x7f040371,
			0x7f0403d4,
			0x7f0404b0
	};
	public static final int[] attrSet110 = new int[] {
			0x0101031f,
			0x01010322,
			0x01010323,
			0x01010324,
			0x01010325,
			0x01010326,
			0x01010327,
			0x01010328,
			0x010103fa,
			0x01010440,
			0x7f04014e,
			0x7f0401f2,
			0x7f04033f,
			0x7f040341,
			0x7f0404b0,
			0x7f0404b2,
			0x7f0404d3,
			0x7f0404d4,
			0x7f0404d5,
			0x7f0404d6,
			0x7f0404d7
	};
	public static final int[] attrSet111 = new int[] {
			0x7f0401f2,
			0x7f040341,
			0x7f040342,
			0x7f040343,
			0x7f040353,
			0x7f040355,
			0x7f040356,
			0x7f0404b4,
			0x7f0404b5,
			0x7f0404b6,
			0x7f0404cb,
			0x7f0404cc,
			0x7f0404cd
	};
	/**
	 * attrSet112 holds 76 ids. It starts with 0x010100c4 like attrSet045 but skips 0x010100d0, and
	 * it skips 0x7f040293 within the long run. Its last four entries, 0x7f040310, 0x7f040315,
	 * 0x7f04031c and 0x7f040320 at positions 72 to 75, appear in none of attrSet045, attrSet046,
	 * attrSet049 or attrSet050.
	 */
	public static final int[] attrSet112 = new int[] {
			0x010100c4,
			0x010100f4,
			0x010100f5,
			0x010100f7,
			0x010100f8,
			0x010100f9,
			0x010100fa,
			0x010103b5,
			0x010103b6,
			0x7f040061,
			0x7f040062,
			0x7f040063,
			0x7f0400ae,
			0x7f040122,
			0x7f040123,
			0x7f0401f7,
			0x7f040271,
			0x7f040272,
			0x7f040273,
			0x7f040274,
			0x7f040275,
			0x7f040276,
			0x7f040277,
			0x7f040278,
			0x7f040279,
			0x7f04027a,
			0x7f04027b,
			0x7f04027c,
			0x7f04027d,
			0x7f04027e,
			0x7f04027f,
			0x7f040280,
			0x7f040281,
			0x7f040282,
			0x7f040283,
			0x7f040284,
			0x7f040285,
			0x7f040286,
			0x7f040287,
			0x7f040288,
			0x7f040289,
			0x7f04028a,
			0x7f04028b,
			0x7f04028c,
			0x7f04028d,
			0x7f04028e,
			0x7f04028f,
			0x7f040290,
			0x7f040291,
			0x7f040292,
			0x7f040294,
			0x7f040295,
			0x7f040296,
			0x7f040297,
			0x7f040298,
			0x7f040299,
			0x7f04029a,
			0x7f04029b,
			0x7f04029c,
			0x7f04029d,
			0x7f04029e,
			0x7f0402a0,
			0x7f0402a1,
			0x7f0402a2,
			0x7f0402a3,
			0x7f0402a4,
			0x7f0402a5,
			0x7f0402a6,
			0x7f0402a7,
			0x7f0402a8,
			0x7f0402ab,
			0x7f0402b0,
			0x7f040310,
			0x7f040315,
			0x7f04031c,
			0x7f040320
	};
	public static final int[] attrSet113 = new int[] {
			0x010100af,
			0x010100c4,
			0x01010126,
			0x01010127,
			0x01010128,
			0x7f04016b,
			0x7f040170,
			0x7f040316,
			0x7f0403c9
	};
	public static final int[] attrSet114 = new int[] {
			0x010100b3,
			0x010100f4,
			0x010100f5,
			0x01010181
	};
	public static final int[] attrSet115 = new int[] {
			0x7f040225,
			0x7f040229
	};
	public static final int[] attrSet116 = new int[] {
			0x010102ac,
			0x010102ad
	};
	public static final int[] attrSet117 = new int[] {
			0x7f0400d2,
			0x7f04021e,
			0x7f04021f
	};
	public static final int[] attrSet118 = new int[] {
			0x7f040204,
			0x7f040205,
			0x7f040432
	};
	public static final int[] attrSet119 = new int[] {
			0x7f04048b
	};
	public static final int[] attrSet120 = new int[] {
			0x7f040047,
			0x7f040234,
			0x7f04023a,
			0x7f0403b3,
			0x7f0404ce,
			0x7f0404e3
	};
	public static final int[] attrSet121 = new int[] {
			0x7f0402d1,
			0x7f0402d2,
			0x7f0402d3,
			0x7f0402d4,
			0x7f0402d5,
			0x7f0402d6,
			0x7f0402d7,
			0x7f0402d8,
			0x7f0402d9,
			0x7f0402da,
			0x7f0402db,
			0x7f0402dc,
			0x7f0402dd,
			0x7f0402de,
			0x7f0402df,
			0x7f0402e0,
			0x7f0402e1
	};
	public static final int[] attrSet122 = new int[] {
			0x7f040035,
			0x7f040093,
			0x7f040094,
			0x7f040095,
			0x7f040096,
			0x7f040097,
			0x7f040098,
			0x7f040099,
			0x7f040263,
			0x7f040264,
			0x7f040265,
			0x7f040266,
			0x7f0402cb,
			0x7f0402e2,
			0x7f0404b8,
			0x7f0404b9,
			0x7f0404ba,
			0x7f0404bb,
			0x7f0404bc,
			0x7f0404bd,
			0x7f0404be,
			0x7f0404bf,
			0x7f0404c5,
			0x7f0404e7
	};
	public static final int[] attrSet123 = new int[] {
			0x7f040051,
			0x7f040052,
			0x7f040053,
			0x7f040054
	};
	public static final int[] attrSet124 = new int[] {
			0x7f0402e7,
			0x7f0402e8,
			0x7f0402e9,
			0x7f0402ea,
			0x7f0402eb,
			0x7f0402ec
	};
	public static final int[] attrSet125 = new int[] {
			0x01010220,
			0x7f0403cf,
			0x7f0403d0
	};
	/**
	 * attrSet126 holds 21 ids. Its positions 1 to 4 hold 0x010101b7 to 0x010101ba, which are
	 * positions 0 to 3 of attrSet129. Its 0x7f040140 at position 8 is the value that attrSet179
	 * skips.
	 */
	public static final int[] attrSet126 = new int[] {
			0x010100d4,
			0x010101b7,
			0x010101b8,
			0x010101b9,
			0x010101ba,
			0x010101e5,
			0x7f040058,
			0x7f040059,
			0x7f040140,
			0x7f04018b,
			0x7f040210,
			0x7f040214,
			0x7f040215,
			0x7f040216,
			0x7f040218,
			0x7f040219,
			0x7f0403a8,
			0x7f0403c0,
			0x7f0403c3,
			0x7f0403fa,
			0x7f0403fb
	};
	public static final int[] attrSet127 = new int[] {
			0x7f0400b4,
			0x7f0403bd,
			0x7f0403d3
	};
	public static final int[] attrSet128 = new int[] {
			0x0101020d,
			0x7f04015b,
			0x7f04015c,
			0x7f04015d,
			0x7f04015e,
			0x7f04034f,
			0x7f040393,
			0x7f0404e4,
			0x7f0404e5,
			0x7f0404e6
	};
	public static final int[] attrSet129 = new int[] {
			0x010101b7,
			0x010101b8,
			0x010101b9,
			0x010101ba,
			0x7f04023c,
			0x7f040248,
			0x7f040249,
			0x7f040250,
			0x7f040251,
			0x7f040255
	};
	public static final int[] attrSet130 = new int[] {
			0x010101e5,
			0x7f04009e,
			0x7f0400b6,
			0x7f0400b8,
			0x7f0400b9,
			0x7f0400ba,
			0x7f0400bb,
			0x7f0403a8,
			0x7f0403c0,
			0x7f0403c3,
			0x7f0403f3,
			0x7f0403fa,
			0x7f0403fb
	};
	public static final int[] attrSet131 = new int[] {
			0x7f040091,
			0x7f0400ad,
			0x7f0404c4
	};
	public static final int[] attrSet132 = new int[] {
			0x7f04016c,
			0x7f04016e,
			0x7f04016f,
			0x7f040171,
			0x7f040262
	};
	public static final int[] attrSet133 = new int[] {
			0x7f040091,
			0x7f0404c4
	};
	/**
	 * The pair 0x7f0403c0, 0x7f0403c3 appears in this order in several tables: at positions 20 and
	 * 21 of attrSet029, 37 and 38 of attrSet036, 7 and 8 of attrSet180, and 57 and 58 of
	 * attrSet203.
	 */
	public static final int[] attrSet134 = new int[] {
			0x7f0403c0,
			0x7f0403c3
	};
	/**
	 * attrSet135 and attrSet136 differ only at position 0. Positions 1 and 2 hold 0x0101057f and
	 * 0x7f0402b9 in both, so those two ids have the same index in either table.
	 */
	public static final int[] attrSet135 = new int[] {
			0x010104b6,
			0x0101057f,
			0x7f0402b9
	};
	public static final int[] attrSet136 = new int[] {
			0x01010034,
			0x0101057f,
			0x7f0402b9
	};
	public static final int[] attrSet137 = new int[] {
			0x7f0400df,
			0x7f040258
	};
	public static final int[] attrSet138 = new int[] {
			0x7f0402cd,
			0x7f0402cf,
			0x7f040349,
			0x7f040404,
			0x7f04048c
	};
	public static final int[] attrSet139 = new int[] {
			0x0101000e,
			0x010100d0,
			0x01010194,
			0x010101de,
			0x010101df,
			0x010101e0
	};
	/**
	 * attrSet140 holds 23 ids and shares five of the six ids in attrSet139; 0x010101e0 is the one
	 * it lacks. Because attrSet140 has two extra ids ahead of it, 0x010101de is at position 3 in
	 * attrSet139 but at position 5 here.
	 */
	public static final int[] attrSet140 = new int[] {
			0x01010002,
			0x0101000e,
			0x010100d0,
			0x01010106,
			0x01010194,
			0x010101de,
			0x010101df,
			0x010101e1,
			0x010101e2,
			0x010101e3,
			0x010101e4,
			0x010101e5,
			0x0101026f,
			0x7f040011,
			0x7f040025,
			0x7f040028,
			0x7f040032,
			0x7f040127,
			0x7f040218,
			0x7f040219,
			0x7f040352,
			0x7f0403c7,
			0x7f0404a0
	};
	public static final int[] attrSet141 = new int[] {
			0x010100ae,
			0x0101012c,
			0x0101012d,
			0x0101012e,
			0x0101012f,
			0x01010130,
			0x01010131,
			0x7f040387,
			0x7f0403fc
	};
	public static final int[] attrSet142 = new int[] {
			0x7f040321,
			0x7f040322,
			0x7f040323,
			0x7f040324,
			0x7f040325,
			0x7f040326
	};
	public static final int[] attrSet143 = new int[] {
			0x7f040036,
			0x7f040037,
			0x7f040177,
			0x7f04033e,
			0x7f040340,
			0x7f04036c,
			0x7f04038c,
			0x7f04038d,
			0x7f04038e,
			0x7f0404b0
	};
	public static final int[] attrSet144 = new int[] {
			0x7f040334,
			0x7f040335,
			0x7f040336,
			0x7f040337,
			0x7f040338,
			0x7f040339,
			0x7f04033a,
			0x7f04033b
	};
	public static final int[] attrSet145 = new int[] {
			0x7f040354,
			0x7f040357
	};
	/**
	 * attrSet146 holds 25 ids and starts with 0x01010095, 0x01010096, 0x01010097 and 0x01010098,
	 * the same first four entries as attrSet200. attrSet201 shares only the first three, then has
	 * 0x0101014f at position 3.
	 */
	public static final int[] attrSet146 = new int[] {
			0x01010095,
			0x01010096,
			0x01010097,
			0x01010098,
			0x010100af,
			0x0101014f,
			0x01010164,
			0x010103ac,
			0x01010535,
			0x7f040070,
			0x7f040071,
			0x7f0403ae,
			0x7f040459,
			0x7f04045a,
			0x7f04045b,
			0x7f04045c,
			0x7f04045d,
			0x7f04046c,
			0x7f04046d,
			0x7f04046e,
			0x7f04046f,
			0x7f040473,
			0x7f040474,
			0x7f040475,
			0x7f040476
	};
	public static final int[] attrSet147 = new int[] {
			0x7f04003f,
			0x7f04014d,
			0x7f040269,
			0x7f040328,
			0x7f04033f,
			0x7f0403cb
	};
	public static final int[] attrSet148 = new int[] {
			0x7f04015f,
			0x7f04026a
	};
	public static final int[] attrSet149 = new int[] {
			0x7f04042f,
			0x7f040430,
			0x7f040431
	};
	public static final int[] attrSet150 = new int[] {
			0x010100d0,
			0x7f040166,
			0x7f04019b,
			0x7f0401a4,
			0x7f040267,
			0x7f04037b,
			0x7f04037c,
			0x7f04037d,
			0x7f04037e,
			0x7f04037f,
			0x7f0403a1
	};
	public static final int[] attrSet151 = new int[] {
			0x01010003,
			0x010101ed,
			0x7f040041,
			0x7f040350
	};
	public static final int[] attrSet152 = new int[] {
			0x010104ee,
			0x7f040002,
			0x7f04031a,
			0x7f0404c1
	};
	public static final int[] attrSet153 = new int[] {
			0x7f0403ea
	};
	public static final int[] attrSet154 = new int[] {
			0x7f040346
	};
	public static final int[] attrSet155 = new int[] {
			0x7f040160
	};
	public static final int[] attrSet156 = new int[] {
			0x7f0401f6
	};
	public static final int[] attrSet157 = new int[] {
			0x01010155,
			0x01010159,
			0x010101a5,
			0x7f0402e3,
			0x7f0403c0
	};
	public static final int[] attrSet158 = new int[] {
			0x7f040058,
			0x7f04018b,
			0x7f040239,
			0x7f04023b,
			0x7f040240,
			0x7f040241,
			0x7f040245,
			0x7f040246,
			0x7f040247,
			0x7f040253,
			0x7f040254,
			0x7f040255,
			0x7f040260,
			0x7f040317
	};
	public static final int[] attrSet159 = new int[] {
			0x7f0401fa,
			0x7f040243,
			0x7f040318,
			0x7f04035d,
			0x7f040363
	};
	/**
	 * attrSet160 holds 35 ids at positions 0 to 34, running from 0x010100b3 at position 0 to
	 * 0x7f0404a1 at position 34.
	 */
	public static final int[] attrSet160 = new int[] {
			0x010100b3,
			0x010100d4,
			0x010100dd,
			0x0101011f,
			0x7f040075,
			0x7f04016e,
			0x7f04016f,
			0x7f040182,
			0x7f04018b,
			0x7f0401fa,
			0x7f04023b,
			0x7f04023d,
			0x7f04023f,
			0x7f040240,
			0x7f040241,
			0x7f040242,
			0x7f040247,
			0x7f040248,
			0x7f040249,
			0x7f04024a,
			0x7f04024b,
			0x7f04024c,
			0x7f04024d,
			0x7f04024e,
			0x7f040252,
			0x7f040255,
			0x7f040256,
			0x7f040317,
			0x7f0403c0,
			0x7f0403c3,
			0x7f0403fe,
			0x7f0403ff,
			0x7f040400,
			0x7f040401,
			0x7f0404a1
	};
	public static final int[] attrSet161 = new int[] {
			0x01010001,
			0x010100d0,
			0x7f0403ac
	};
	public static final int[] attrSet162 = new int[] {
			0x7f04003c
	};
	public static final int[] attrSet163 = new int[] {
			0x7f0400dc,
			0x7f04042d
	};
	public static final int[] attrSet164 = new int[] {
			0x7f040045,
			0x7f040173,
			0x7f040175,
			0x7f040176,
			0x7f0402b8,
			0x7f04030c,
			0x7f040314,
			0x7f040344,
			0x7f04034d,
			0x7f040359,
			0x7f0403a9,
			0x7f0403e2,
			0x7f0403e3,
			0x7f0403e4,
			0x7f0403e5,
			0x7f0403e6,
			0x7f0404a2,
			0x7f0404a3,
			0x7f0404a4
	};
	public static final int[] attrSet165 = new int[] {
			0x7f04003d
	};
	public static final int[] attrSet166 = new int[] {
			0x01010176,
			0x010102c9,
			0x7f04035a
	};
	public static final int[] attrSet167 = new int[] {
			0x7f0403f0
	};
	public static final int[] attrSet168 = new int[] {
			0x010100dc,
			0x0101031f,
			0x7f040293,
			0x7f04033f,
			0x7f0404cf
	};
	public static final int[] attrSet169 = new int[] {
			0x7f040303
	};
	public static final int[] attrSet170 = new int[] {
			0x7f04031e,
			0x7f0404c6
	};
	public static final int[] attrSet171 = new int[] {
			0x7f04035c,
			0x7f040362
	};
	public static final int[] attrSet172 = new int[] {
			0x010100c4,
			0x010100eb,
			0x010100f1,
			0x7f0401be,
			0x7f0401bf,
			0x7f0401c0,
			0x7f0401c1,
			0x7f0401c2,
			0x7f04026b,
			0x7f0403a2,
			0x7f0403d9,
			0x7f0403e8
	};
	public static final int[] attrSet173 = new int[] {
			0x7f040232
	};
	public static final int[] attrSet174 = new int[] {
			0x7f04006b
	};
	public static final int[] attrSet175 = new int[] {
			0x010100da,
			0x0101011f,
			0x01010220,
			0x01010264,
			0x7f0400e1,
			0x7f04011d,
			0x7f040161,
			0x7f0401f5,
			0x7f04021a,
			0x7f040268,
			0x7f04038f,
			0x7f040390,
			0x7f0403b4,
			0x7f0403b5,
			0x7f040402,
			0x7f04040b,
			0x7f0404d1
	};
	public static final int[] attrSet176 = new int[] {
			0x7f04048b
	};
	public static final int[] attrSet177 = new int[] {
			0x7f04003e
	};
	public static final int[] attrSet178 = new int[] {
			0x7f040210,
			0x7f040238,
			0x7f04048b
	};
	/**
	 * attrSet179 holds 0x7f04013b to 0x7f04013f at positions 0 to 4 and 0x7f040141 to 0x7f040145
	 * at positions 5 to 9. Because 0x7f040140 is absent, 0x7f040141 is at position 5, not 6. The
	 * rule "first value plus position" therefore gives wrong ids after position 4.
	 */
	public static final int[] attrSet179 = new int[] {
			0x7f04013b,
			0x7f04013c,
			0x7f04013d,
			0x7f04013e,
			0x7f04013f,
			0x7f040141,
			0x7f040142,
			0x7f040143,
			0x7f040144,
			0x7f040145
	};
	/**
	 * attrSet180 holds the seven consecutive ids 0x7f04012f to 0x7f040135 at positions 0 to 6.
	 * attrSet032 holds five of them, without 0x7f040131 and 0x7f040134, at its positions 8 to 12.
	 */
	public static final int[] attrSet180 = new int[] {
			0x7f04012f,
			0x7f040130,
			0x7f040131,
			0x7f040132,
			0x7f040133,
			0x7f040134,
			0x7f040135,
			0x7f0403c0,
			0x7f0403c3,
			0x7f0403fa,
			0x7f0403fb
	};
	public static final int[] attrSet181 = new int[] {
			0x7f04008e,
			0x7f040113,
			0x7f0403af
	};
	public static final int[] attrSet182 = new int[] {
			0x0101000e,
			0x01010024,
			0x01010146,
			0x010102de,
			0x010102df,
			0x7f0401f8,
			0x7f0401f9,
			0x7f04025b,
			0x7f04025c,
			0x7f04047a,
			0x7f04047b,
			0x7f04047c,
			0x7f04047d,
			0x7f04047e,
			0x7f040482,
			0x7f040483,
			0x7f040484,
			0x7f040488,
			0x7f0404a6,
			0x7f0404a7,
			0x7f0404a8,
			0x7f0404aa
	};
	public static final int[] attrSet183 = new int[] {
			0x7f0403d6,
			0x7f0403d7,
			0x7f0403d8
	};
	public static final int[] attrSet184 = new int[] {
			0x0101011f,
			0x7f040027,
			0x7f040038,
			0x7f040055,
			0x7f040058,
			0x7f040059,
			0x7f04018b,
			0x7f04030d
	};
	public static final int[] attrSet185 = new int[] {
			0x010100b2,
			0x01010176,
			0x0101017b,
			0x01010262,
			0x7f040382
	};
	public static final int[] attrSet186 = new int[] {
			0x7f040389,
			0x7f0403b7,
			0x7f0403b8
	};
	/**
	 * 0x7f0403dd to 0x7f0403e0 sit at positions 3 to 6 in attrSet187 and at positions 1 to 4 in
	 * attrSet188, because the two tables have different numbers of ids in front of that run.
	 */
	public static final int[] attrSet187 = new int[] {
			0x7f0400da,
			0x7f0401c3,
			0x7f0401c4,
			0x7f0403dd,
			0x7f0403de,
			0x7f0403df,
			0x7f0403e0
	};
	public static final int[] attrSet188 = new int[] {
			0x7f040375,
			0x7f0403dd,
			0x7f0403de,
			0x7f0403df,
			0x7f0403e0
	};
	public static final int[] attrSet189 = new int[] {
			0x010100d0,
			0x7f040124
	};
	public static final int[] attrSet190 = new int[] {
			0x0101011c,
			0x01010194,
			0x01010195,
			0x01010196,
			0x0101030c,
			0x0101030d
	};
	public static final int[] attrSet191 = new int[] {
			0x01010199
	};
	public static final int[] attrSet192 = new int[] {
			0x7f040162
	};
	public static final int[] attrSet193 = new int[] {
			0x7f0403f9
	};
	public static final int[] attrSet194 = new int[] {
			0x7f04040c
	};
	public static final int[] attrSet195 = new int[] {
			0x7f040174,
			0x7f0401c6,
			0x7f04031b,
			0x7f040327
	};
	public static final int[] attrSet196 = new int[] {
			0x01010124,
			0x01010125,
			0x01010142,
			0x7f0403cc,
			0x7f0403e1,
			0x7f04040d,
			0x7f04040e,
			0x7f040410,
			0x7f04047f,
			0x7f040480,
			0x7f040481,
			0x7f0404a5,
			0x7f0404ac,
			0x7f0404ad
	};
	public static final int[] attrSet197 = new int[] {
			0x7f0404c4
	};
	public static final int[] attrSet198 = new int[] {
			0x01010002,
			0x010100f2,
			0x0101014f
	};
	/**
	 * attrSet199 holds 26 ids. 0x7f040411 to 0x7f040426 fill positions 0 to 21, then 0x7f040428 is
	 * at 22 and 0x7f04042a to 0x7f04042c at 23 to 25. The values 0x7f040427 and 0x7f040429 are
	 * absent.
	 */
	public static final int[] attrSet199 = new int[] {
			0x7f040411,
			0x7f040412,
			0x7f040413,
			0x7f040414,
			0x7f040415,
			0x7f040416,
			0x7f040417,
			0x7f040418,
			0x7f040419,
			0x7f04041a,
			0x7f04041b,
			0x7f04041c,
			0x7f04041d,
			0x7f04041e,
			0x7f04041f,
			0x7f040420,
			0x7f040421,
			0x7f040422,
			0x7f040423,
			0x7f040424,
			0x7f040425,
			0x7f040426,
			0x7f040428,
			0x7f04042a,
			0x7f04042b,
			0x7f04042c
	};
	public static final int[] attrSet200 = new int[] {
			0x01010095,
			0x01010096,
			0x01010097,
			0x01010098,
			0x0101009a,
			0x0101009b,
			0x01010161,
			0x01010162,
			0x01010163,
			0x01010164,
			0x010103ac,
			0x01010585,
			0x7f0401e5,
			0x7f0401ee,
			0x7f040433,
			0x7f04046b
	};
	public static final int[] attrSet201 = new int[] {
			0x01010095,
			0x01010096,
			0x01010097,
			0x0101014f,
			0x01010161,
			0x01010162,
			0x01010163,
			0x01010164,
			0x010103ac,
			0x7f040070,
			0x7f040071,
			0x7f040462,
			0x7f04046c,
			0x7f04046d
	};
	public static final int[] attrSet202 = new int[] {
			0x7f040466
	};
	/**
	 * attrSet203 holds 67 ids at positions 0 to 66. The first seven start with 0x0101, so the
	 * first 0x7f04 entry, 0x7f040079, is at position 7. Its last entry is 0x7f04040a.
	 */
	public static final int[] attrSet203 = new int[] {
			0x0101000e,
			0x0101009a,
			0x0101011f,
			0x0101013f,
			0x01010150,
			0x01010157,
			0x0101015a,
			0x7f040079,
			0x7f04007a,
			0x7f04007b,
			0x7f04007c,
			0x7f04007d,
			0x7f04007e,
			0x7f04007f,
			0x7f040080,
			0x7f040081,
			0x7f040082,
			0x7f040083,
			0x7f040146,
			0x7f040147,
			0x7f040148,
			0x7f040149,
			0x7f04014a,
			0x7f04014b,
			0x7f040192,
			0x7f040193,
			0x7f040194,
			0x7f040195,
			0x7f040196,
			0x7f040197,
			0x7f04019d,
			0x7f04019e,
			0x7f04019f,
			0x7f0401a0,
			0x7f0401a1,
			0x7f0401a2,
			0x7f0401a3,
			0x7f0401a7,
			0x7f0401fc,
			0x7f0401fd,
			0x7f0401fe,
			0x7f0401ff,
			0x7f040207,
			0x7f040208,
			0x7f040209,
			0x7f04020a,
			0x7f040367,
			0x7f040368,
			0x7f040369,
			0x7f04036a,
			0x7f04036b,
			0x7f040376,
			0x7f040377,
			0x7f040378,
			0x7f040384,
			0x7f040385,
			0x7f040386,
			0x7f0403c0,
			0x7f0403c3,
			0x7f0403eb,
			0x7f0403ec,
			0x7f0403ed,
			0x7f0403ee,
			0x7f0403ef,
			0x7f040408,
			0x7f040409,
			0x7f04040a
	};
	public static final int[] attrSet204 = new int[] {
			0x01010034,
			0x7f040198,
			0x7f040199
	};
	/**
	 * attrSet205 holds 30 ids. The six consecutive values 0x7f040128 to 0x7f04012d sit at
	 * positions 5 to 10 here and at positions 3 to 8 of attrSet001.
	 */
	public static final int[] attrSet205 = new int[] {
			0x010100af,
			0x01010140,
			0x7f04008b,
			0x7f0400e9,
			0x7f0400ea,
			0x7f040128,
			0x7f040129,
			0x7f04012a,
			0x7f04012b,
			0x7f04012c,
			0x7f04012d,
			0x7f0402cc,
			0x7f0402ce,
			0x7f04030e,
			0x7f040317,
			0x7f040347,
			0x7f040348,
			0x7f040382,
			0x7f040403,
			0x7f040405,
			0x7f040406,
			0x7f04048b,
			0x7f04048f,
			0x7f040490,
			0x7f040491,
			0x7f040492,
			0x7f040493,
			0x7f040494,
			0x7f040496,
			0x7f040497
	};
	public static final int[] attrSet206 = new int[] {
			0x01010034,
			0x01010098,
			0x010100d5,
			0x010100f6,
			0x0101013f,
			0x01010140,
			0x0101014f,
			0x7f040058
	};
	public static final int[] attrSet207 = new int[] {
			0x01010320,
			0x01010321,
			0x01010322,
			0x01010323,
			0x01010324,
			0x01010325,
			0x01010326,
			0x01010327,
			0x01010328,
			0x010103fa,
			0x01010440,
			0x7f0404ae
	};
	public static final int[] attrSet208 = new int[] {
			0x010100d0,
			0x7f04004d,
			0x7f040120,
			0x7f040121,
			0x7f040186,
			0x7f04026a,
			0x7f04033c,
			0x7f04036c,
			0x7f0403e9,
			0x7f0404af,
			0x7f0404b1
	};
	public static final int[] attrSet209 = new int[] {
			0x7f040124,
			0x7f04039d,
			0x7f04039e,
			0x7f04039f,
			0x7f0403a0
	};
	public static final int[] attrSet210 = new int[] {
			0x01010000,
			0x010100da,
			0x7f04035e,
			0x7f040361,
			0x7f040477
	};
	public static final int[] attrSet211 = new int[] {
			0x010100d4,
			0x7f040058,
			0x7f040059
	};
	public static final int[] attrSet212 = new int[] {
			0x010100c4
	};
	public static final int[] attrSet213 = new int[] {
			0x010100d0,
			0x010100f2,
			0x010100f3
	};
	public static final int[] attrSet214 = new int[] {
			0x010100d0,
			0x7f040000,
			0x7f040001,
			0x7f0400db,
			0x7f040186,
			0x7f04021c,
			0x7f04021d,
			0x7f04033c,
			0x7f040341,
			0x7f040358,
			0x7f04036c,
			0x7f0403bf,
			0x7f0404af,
			0x7f0404c0,
			0x7f0404ca
	};
	public static final int[] attrSet215 = new int[] {
			0x7f04011f
	};
	/**
	 * attrSet216, attrSet217 and attrSet218 interleave with no shared id. Together they hold each
	 * value from 0x7f0404e8 to 0x7f0404f1 exactly once: four values here, five in attrSet217 and
	 * one in attrSet218.
	 */
	public static final int[] attrSet216 = new int[] {
			0x7f0404e8,
			0x7f0404e9,
			0x7f0404eb,
			0x7f0404ee
	};
	public static final int[] attrSet217 = new int[] {
			0x7f0404ea,
			0x7f0404ec,
			0x7f0404ef,
			0x7f0404f0,
			0x7f0404f1
	};
	/**
	 * attrSet218 is the last literal table. Its single id makes 0 its only valid position.
	 */
	public static final int[] attrSet218 = new int[] {
			0x7f0404ed
	};

	// The named attribute sets the views read by index; aapt generates them from the
	// declare-styleable entries in res/values/attrs.xml.
	public static final int[] APP_VERSION_VIEW = com.hlinsurance.R.styleable.APP_VERSION_VIEW;
	/**
	 * This field holds the very array object of the field it is assigned from, as does each alias
	 * around it. Java copies the reference, not the elements, so both names see one set of
	 * contents. An int[] is not a compile-time constant, so each such read runs during this
	 * class's static initialization and first initializes the class it reads from.
	 */
	public static final int[] Checkbox = com.hlinsurance.R.styleable.Checkbox;
	public static final int[] HLDeleteLayout = com.hlinsurance.R.styleable.HLDeleteLayout;
	public static final int[] HlCheckView = com.hlinsurance.R.styleable.HlCheckView;
	public static final int[] HlDateTimePickerView = com.hlinsurance.R.styleable.HlDateTimePickerView;
	public static final int[] HlEditView = com.hlinsurance.R.styleable.HlEditView;
	public static final int[] HlExpandableLayout = com.hlinsurance.R.styleable.HlExpandableLayout;
	public static final int[] HlFastTransView = com.hlinsurance.R.styleable.HlFastTransView;
	public static final int[] HlHintView = com.hlinsurance.R.styleable.HlHintView;
	public static final int[] HlMultipleLineLayout = com.hlinsurance.R.styleable.HlMultipleLineLayout;
	public static final int[] HlPhoneView = com.hlinsurance.R.styleable.HlPhoneView;
	public static final int[] HlSingleLineDropDownView = com.hlinsurance.R.styleable.HlSingleLineDropDownView;
	public static final int[] HlSingleLineInputAreaView = com.hlinsurance.R.styleable.HlSingleLineInputAreaView;
	public static final int[] HlSingleLineInputView = com.hlinsurance.R.styleable.HlSingleLineInputView;
	public static final int[] HlSingleLineView = com.hlinsurance.R.styleable.HlSingleLineView;
	public static final int[] HlStepLayout = com.hlinsurance.R.styleable.HlStepLayout;
	public static final int[] HlTwoContentView = com.hlinsurance.R.styleable.HlTwoContentView;
	public static final int[] LocalizedView = com.hlinsurance.R.styleable.LocalizedView;
	public static final int[] SettingItemView = com.hlinsurance.R.styleable.SettingItemView;
	public static final int[] hlAddressInputView = com.hlinsurance.R.styleable.hlAddressInputView;
	public static final int[] hlConfirmView = com.hlinsurance.R.styleable.hlConfirmView;
	/**
	 * This is the last static assignment in the class. If any static initializer read in this
	 * class throws, class initialization fails with ExceptionInInitializerError. Later uses of any
	 * field here then throw NoClassDefFoundError.
	 */
	public static final int[] hlDatePickerView = com.hlinsurance.R.styleable.hlDatePickerView;
}
