/*
 * Base for actions whose display settings come from Preferences entries named after the action
 * plus a suffix: text, label, icon, accelerator and tooltip. Missing entries are left unset,
 * except the text, which falls back to the action name.
 */
package unnamed;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.KeyStroke;

public abstract class ResourceAction extends AbstractAction{
	public ResourceAction(String s){
		super(s);
		String s1;
		// Tries "<name>.text", then "<name>.txt", then the bare name.
		if((s1=Preferences.lookup(s+".text"))==null){
			if((s1=Preferences.lookup(s+".txt"))==null){
				s1=s;
			}
		}
		// '$' marks the mnemonic character; it is removed from the text
		int i;
		// The '$' must not be the last character, so one follows it; "Sa$ve" becomes "Save" with
		// mnemonic 'V'.
		if((i=s1.indexOf('$'))!=-1 && s1.length()-i>1){
			s1=s1.substring(0,i)+s1.substring(i+1);
			putValue("MnemonicKey", new Integer(Character.toUpperCase(s1.charAt(i))));
		}
		putValue("TEXT", s1);
		String s2;
		if((s2=Preferences.lookup(s+".label"))!=null){
			putValue("LABEL", s2);
		}
		String s3;
		if((s3=Preferences.lookup(s+".ico"))!=null){
			putValue("SmallIcon",Dialogs.loadIcon(s3));
		}
		String s4;
		if((s4=Preferences.lookup(s+".key"))!=null){
			// KeyStroke.getKeyStroke returns null for text it cannot parse, which stores no
			// accelerator.
			putValue("AcceleratorKey", KeyStroke.getKeyStroke(s4));
		}
		String s5;
		if((s5=Preferences.lookup(s+".tip"))!=null){
			putValue("ShortDescription", s5);
		}
	}

	public String getName(){
		return (String)getValue("Name");
	}

	public String getText2(){
		return (String)getValue("TEXT");
	}

	public String getLabel(){
		return (String)getValue("LABEL");
	}

	public KeyStroke getAcceleratorKey(){
		return (KeyStroke)getValue("AcceleratorKey");
	}

	public Icon getSmallIcon(){
		return (Icon)getValue("SmallIcon");
	}

	public String getShortDescription(){
		return (String)getValue("ShortDescription");
	}

	public void enable(){
		setEnabled(true);
	}
}
