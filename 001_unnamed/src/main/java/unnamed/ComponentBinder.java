/*
 * Groups Swing components under string keys and pushes one value to every component in a group
 * through update, which decides how to apply it from each component's type. bind also tags each
 * component with the binder's source object as its "SourceObject" client property. bindButton and
 * bindComboBox take the key from the component action's "Name", so that action must already be
 * set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComboBox;
import javax.swing.JComponent;

public class ComponentBinder{
	private HashMap bindings;
	private Object source;

	public ComponentBinder(Object obj){
		bindings=new HashMap();
		source=obj;
	}

	/**
	 * Returns an empty array, never null, for a key that has no bindings.
	 */
	public JComponent[] getComponents(String key){
		ArrayList list = (ArrayList)bindings.get(key);
		if(list==null){
			return new JComponent[0];
		}
		return (JComponent[])list.toArray(new JComponent[list.size()]);
	}

	public void bind(JComponent comp,String key){
		ArrayList list = (ArrayList)bindings.get(key);
		if(list==null){
			list=new ArrayList();
			bindings.put(key,list);
		}
		comp.putClientProperty("SourceObject",source);
		list.add(comp);
	}

	public void bindButton(AbstractButton btn){
		String text = (String)btn.getAction().getValue("Name");
		bind(btn,text);
	}

	public void bindComboBox(JComboBox combo){
		String text = (String)combo.getAction().getValue("Name");
		bind(combo,text);
	}

	public void update(String key,Object obj){
		ArrayList list = (ArrayList)bindings.get(key);
		if(list==null){
			return;
		}
		for(Iterator i=list.iterator();i.hasNext();){
			Object x = i.next();
			// Each element is handled by the first type test it passes, so the order of these
			// checks decides the result for a component that matches more than one type.
			if(x instanceof ReferenceMenu){
				((ReferenceMenu)x).selectByReference(obj);
				continue;
			}
			if(x instanceof AbstractButton){
				if(obj instanceof Boolean){
					((AbstractButton)x).setSelected(((Boolean)obj).booleanValue());
					continue;
				}
				// For a non-Boolean value a button is selected when its "REF_OBJECT" property
				// equals the value, or, for a null value, when that property is also null; for
				// example update(key, "A") selects only the buttons tagged "A" and clears the
				// rest.
				Object o = ((AbstractButton)x).getClientProperty("REF_OBJECT");
				if(obj==null){
					((AbstractButton)x).setSelected(o==null);
				}else{
					((AbstractButton)x).setSelected(obj.equals(o));
				}
				continue;
			}
			if(x instanceof JComboBox){
				// detach the action so setting the item does not fire it
				Action action = ((JComboBox)x).getAction();
				((JComboBox)x).removeActionListener(action);
				((JComboBox)x).setSelectedItem(obj);
				((JComboBox)x).setAction(action);
				continue;
			}
			if(x instanceof ValueSetter){
				((ValueSetter)x).setValue(obj);
			}
		}
	}
}
