/*
 * Builds a French AZERTY layout by calling the inherited add once per key, left to right, and
 * nextRow after each of five rows. Each key call passes a float, an int, usually a KeyEvent code,
 * then alternating int and label string arguments. Spacer calls pass only the first two arguments.
 */
package com.ZenreNia.jvkbd;

import java.awt.event.KeyEvent;

/**
 * Keyboard FR
 */
public class Keyboard_fr extends KeyboardLayout {
	/**
	 * Within every row the first arguments add up to 15, for example 1.5 + twelve 1.0 + 1.5 in the
	 * second row, so adding or widening a key changes that row's total unless another shrinks.
	 */
	public Keyboard_fr() {
			// This is the only key call without a KeyEvent code, and the only one whose second
			// argument is 10.
			add(1.0f, 10, 0, 0, "\u2169");

			// On this row the 0 and 2 labels repeat the punctuation character and the 1 label
			// holds the digit; keys that also have an 8 label carry a fourth character.
			add(1.0f,1,KeyEvent.VK_1,0,"&",1,"1",2,"&");
      		add(1.0f,1,KeyEvent.VK_2,0,"\u00e9",1,"2",2,"\u00e9",8,"~");
      		add(1.0f,1,KeyEvent.VK_3,0,"\"",1,"3",2,"\"",8,"#");
      		add(1.0f,1,KeyEvent.VK_4,0,"'",1,"4",2,"'",8,"{");
      		add(1.0f,1,KeyEvent.VK_5,0,"(",1,"5",2,"(",8,"[");
      		add(1.0f,1,KeyEvent.VK_6,0,"-",1,"6",2,"-",8,"|");
      		add(1.0f,1,KeyEvent.VK_7,0,"\u00e8",1,"7",2,"\u00e8",8,"`");
      		add(1.0f,1,KeyEvent.VK_8,0,"_",1,"8",2,"_",8,"\\");
      		add(1.0f,1,KeyEvent.VK_9,0,"\u00e7",1,"9",2,"\u00e7",8,"^");
      		add(1.0f,1,KeyEvent.VK_0,0,"\u00e0",1,"0",2,"\u00e0",8,"@");
      		// VK_RIGHT_PARENTHESIS is used for the key right of 0; its 1 label is the degree sign.
      		add(1.0f,1,KeyEvent.VK_RIGHT_PARENTHESIS,0,")",1,"\u00b0",2,")",8,"]");
      		add(1.0f,1,KeyEvent.VK_EQUALS,0,"=",1,"+",2,"=",8,"}");

      		add(2.0f,1,KeyEvent.VK_BACK_SPACE,0,"\u21e6        ",1,"\u21e6        ",2,"\u21e6        ");
      		nextRow();
      		add(1.5f,1,KeyEvent.VK_TAB,0,"\u21b9",1,"\u21b9",2,"\u21b9");

      		add(1.0f,1,KeyEvent.VK_A,0,"a",1,"A",2,"a");
      		add(1.0f,1,KeyEvent.VK_Z,0,"z",1,"Z",2,"z");
      		// E is the only letter key given an 8 label, the euro sign.
      		add(1.0f,1,KeyEvent.VK_E,0,"e",1,"E",2,"e",8,"\u20ac");
      		add(1.0f,1,KeyEvent.VK_R,0,"r",1,"R",2,"r");
      		add(1.0f,1,KeyEvent.VK_T,0,"t",1,"T",2,"t");
      		add(1.0f,1,KeyEvent.VK_Y,0,"y",1,"Y",2,"y");
      		add(1.0f,1,KeyEvent.VK_U,0,"u",1,"U",2,"u");
      		add(1.0f,1,KeyEvent.VK_I,0,"i",1,"I",2,"i");
      		add(1.0f,1,KeyEvent.VK_O,0,"o",1,"O",2,"o");
      		add(1.0f,1,KeyEvent.VK_P,0,"p",1,"P",2,"p");
      		// VK_DEAD_CIRCUMFLEX is a dead-key code, labelled ^ and a diaeresis.
      		add(1.0f,1,KeyEvent.VK_DEAD_CIRCUMFLEX,0,"^",1,"\u00a8",2,"^");
      		add(1.0f,1,KeyEvent.VK_DOLLAR,0,"$",1,"\u00a3",2,"$");
      		add(1.5f,1,KeyEvent.VK_DELETE,0,"Suppr",1,"Suppr",2,"Suppr");
      		nextRow();
      		// VK_SHIFT appears three times: here with second argument 3 and a caps-lock arrow, and
      		// on the next row twice with 2 and a shift arrow.
      		add(1.75f,3,KeyEvent.VK_SHIFT,0,"\u21ea");
      		add(1.0f,1,KeyEvent.VK_Q,0,"q",1,"Q",2,"q");
      		add(1.0f,1,KeyEvent.VK_S,0,"s",1,"S",2,"s");
      		add(1.0f,1,KeyEvent.VK_D,0,"d",1,"D",2,"d");
      		add(1.0f,1,KeyEvent.VK_F,0,"f",1,"F",2,"f");
      		add(1.0f,1,KeyEvent.VK_G,0,"g",1,"G",2,"g");
      		add(1.0f,1,KeyEvent.VK_H,0,"h",1,"H",2,"h");
      		add(1.0f,1,KeyEvent.VK_J,0,"j",1,"J",2,"j");
      		add(1.0f,1,KeyEvent.VK_K,0,"k",1,"K",2,"k");
      		add(1.0f,1,KeyEvent.VK_L,0,"l",1,"L",2,"l");
      		add(1.0f,1,KeyEvent.VK_M,0,"m",1,"M",2,"m");
      		add(1.0f,1,KeyEvent.VK_ASTERISK,0,"*",1,"\u00b5",2,"*");
      		add(2.25f,1,KeyEvent.VK_ENTER,0,"\u21b5 Entr\u00e9e",1,"\u21b5 Entr\u00e9e",2,"\u21b5 Entr\u00e9e");
      		nextRow();
      		add(1.25f,2,KeyEvent.VK_SHIFT,0,"\u21e7");
      		add(1.0f,1,KeyEvent.VK_LESS,0,"<",1,">",2,"<");
      		add(1.0f,1,KeyEvent.VK_W,0,"w",1,"W",2,"w");
      		add(1.0f,1,KeyEvent.VK_X,0,"x",1,"X",2,"x");
      		add(1.0f,1,KeyEvent.VK_C,0,"c",1,"C",2,"c");
      		add(1.0f,1,KeyEvent.VK_V,0,"v",1,"V",2,"v");
      		add(1.0f,1,KeyEvent.VK_B,0,"b",1,"B",2,"b");
      		add(1.0f,1,KeyEvent.VK_N,0,"n",1,"N",2,"n");
      		add(1.0f,1,KeyEvent.VK_COMMA,0,",",1,"?",2,",");
      		add(1.0f,1,KeyEvent.VK_SEMICOLON,0,";",1,".",2,";");
      		add(1.0f,1,KeyEvent.VK_COLON,0,":",1,"/",2,":");
      		add(1.0f,1,KeyEvent.VK_EXCLAMATION_MARK,0,"!",1,"\u00a7",2,"!");
      		add(2.75f,2,KeyEvent.VK_SHIFT,0,"\u21e7");
      		nextRow();
      		// Ctrl and Alt Gr also take second argument 2 and a single 0 label.
      		add(1.5f,2,KeyEvent.VK_CONTROL,0,"Ctrl");
      		// With only a float and 0, this call adds to the row total without any key code or
      		// label.
      		add(2.0f,0);
      		add(5.0f,1,KeyEvent.VK_SPACE,0,"espace",1,"ESPACE",2,"espace");
      		add(1.5f,2,KeyEvent.VK_ALT_GRAPH,0,"Alt Gr");
      		add(1.0f,0);
      		// Arrow keys use one label for all three int slots.
      		add(1.0f,1,KeyEvent.VK_LEFT,0,"\u2190",1,"\u2190",2,"\u2190");
      		add(1.0f,1,KeyEvent.VK_UP,0,"\u2191",1,"\u2191",2,"\u2191");
      		add(1.0f,1,KeyEvent.VK_DOWN,0,"\u2193",1,"\u2193",2,"\u2193");
      		add(1.0f,1,KeyEvent.VK_RIGHT,0,"\u2192",1,"\u2192",2,"\u2192");
      		// nextRow is called after the final row too, as after every other row.
      		nextRow();
	}
}
