/*
 * Action registry for the image editor, filled in the constructor with eleven actions from
 * createTools, all bound to one editor context; the dialog toolbar later looks them up by name.
 */
package unnamed;

public class EditorTools extends ActionRegistry
{
	public EditorTools(EditorContext appContext) 
	{
		registerAll(createTools(appContext));
	}
	
	/**
	 * Builds new action instances on every call.
	 */
	public static ResourceAction[] createTools(EditorContext appContext)
	{
		return new ResourceAction[]
      	{
			new ActualSizeAction(appContext),
			new FitViewAction(appContext),
			new LoupeAction(appContext),
			new RedoAction2(appContext),
			new ResetModeAction(appContext),
			new ResetViewAction(appContext),
			new SetModeOneAction(appContext),
			new SetModeTwoAction(appContext),
			new ShowInfoAction(appContext),
			new ShowPanelAction(appContext),
			new UndoAction2(appContext)
      	};	
	}
}
