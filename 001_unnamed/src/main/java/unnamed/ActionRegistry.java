/*
 * Keeps Swing actions in an ActionMap under string keys and, when a keystroke is known, binds that
 * keystroke in an InputMap to the same key, so a component given both maps can fire the action
 * from the keyboard. The shorter register overloads fill in the key from the action's "Name" value
 * and the keystroke from its "AcceleratorKey" value.
 */
package unnamed;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.KeyStroke;

public class ActionRegistry{
	private InputMap inputMap;
	private ActionMap actionMap;

	public ActionRegistry(){
		this(new InputMap(),new ActionMap());
	}

	public ActionRegistry(InputMap inputmap,ActionMap actionmap){
		inputMap=inputmap;
		actionMap=actionmap;
	}

	/**
	 * Only ResourceAction entries are switched on; other actions keep their enabled state.
	 * ActionMap.keys() returns null when nothing is stored, hence the early return.
	 */
	public void enableAll(){
		Object[] keys = actionMap.keys();
		if(keys==null){
			return;
		}
		for(int i=0;i<keys.length;i++){
			Action action = actionMap.get(keys[i]);
			if(action instanceof ResourceAction){
				((ResourceAction)action).enable();
			}
		}
	}

	public void register(String s,Action action,KeyStroke keystroke){
		actionMap.put(s,action);
		// A null keystroke still stores the action, just with no key binding.
		if(keystroke!=null)
			inputMap.put(keystroke,s);
	}

	public void register(String s,Action action){
		register(s,action,(KeyStroke)action.getValue("AcceleratorKey"));
	}

	public void register(Action action,KeyStroke keystroke){
		register((String)action.getValue("Name"),action,keystroke);
	}

	public void register(Action action){
		register((String)action.getValue("Name"),action);
	}

	public void registerAll(Action[] actions){
		Action[] arrAction = actions;
		for(Action action:arrAction){
			register(action);
		}
	}

	public Action getAction(String s){
		return actionMap.get(s);
	}

	public InputMap getInputMap(){
		return inputMap;
	}

	public ActionMap getActionMap(){
		return actionMap;
	}
}
