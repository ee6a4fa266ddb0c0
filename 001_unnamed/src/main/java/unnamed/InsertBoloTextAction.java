/*
 * Inserts fixed placeholder paragraphs into the selected group of the active document, one per
 * call, cycling through a static list. A static index remembers which paragraph comes next, so
 * successive inserts rotate through the list across all instances and documents. After inserting,
 * the method clamps the group's cursor to the layout, refreshes the document's pending pages and
 * suspends the frame's sync. The action then applies main frame state to the active document.
 */
package unnamed;

import com.cytenia.edoc.Main;

import java.awt.event.ActionEvent;

/**
 * Insert placeholder text into the selected group.
 */
public class InsertBoloTextAction extends ResourceAction {
    /**
     * Four paragraphs, each ending in a newline character; only indexes 0 to 3 are valid.
     */
    private static final String[] paragraphs = {
        "Num alio genere Furiarum declamatores inquietantur, qui clamant: 'Haec vulnera pro libertate publica excepi; hunc oculum pro vobis impendi: date mihi ducem, qui me ducat ad liberos meos, nam succisi poplites membra non sustinent'? Haec ipsa tolerabilia essent, si ad eloquentiam ituris viam facerent. Nunc et rerum tumore et sententiarum vanissimo strepitu hoc tantum proficiunt ut, cum in forum venerint, putent se in alium orbem terrarum delatos. Et ideo ego adulescentulos existimo in scholis stultissimos fieri, quia nihil ex his, quae in usu habemus, aut audiunt aut vident, sed piratas cum catenis in litore stantes, sed tyrannos edicta scribentes quibus imperent filiis ut patrum suorum capita praecidant, sed responsa in pestilentiam data, ut virgines tres aut plures immolentur, sed mellitos verborum globulos, et omnia dicta factaque quasi papavere et sesamo sparsa.\n",
        "Qui inter haec nutriuntur, non magis sapere possunt quam bene olere qui in culina habitant. Pace vestra liceat dixisse, primi omnium eloquentiam perdidistis. Levibus enim atque inanibus sonis ludibria quaedam excitando, effecistis ut corpus orationis enervaretur et caderet. Nondum iuvenes declamationibus continebantur, cum Sophocles aut Euripides invenerunt verba quibus deberent loqui. Nondum umbraticus doctor ingenia deleverat, cum Pindarus novemque lyrici Homericis versibus canere timuerunt. Et ne poetas quidem ad testimonium citem, certe neque Platona neque Demosthenen ad hoc genus exercitationis accessisse video. Grandis et, ut ita dicam, pudica oratio non est maculosa nec turgida, sed naturali pulchritudine exsurgit. Nuper ventosa istaec et enormis loquacitas Athenas ex Asia commigravit animosque iuvenum ad magna surgentes veluti pestilenti quodam sidere adflavit, semelque corrupta regula eloquentia stetit et obmutuit. Ad summam, quis postea Thucydidis, quis Hyperidis ad famam processit? Ac ne carmen quidem sani coloris enituit, sed omnia quasi eodem cibo pasta non potuerunt usque ad senectutem canescere. Pictura quoque non alium exitum fecit, postquam Aegyptiorum audacia tam magnae artis compendiariam invenit.\n",
        "Non est passus Agamemnon me diutius declamare in porticu, quam ipse in schola sudaverat, sed: Adulescens, inquit, quoniam sermonem habes non publici saporis et, quod rarissimum est, amas bonam mentem, non fraudabo te arte secreta. <Nihil> nimirum in his exercitationibus doctores peccant qui necesse habent cum insanientibus furere. Nam nisi dixerint quae adulescentuli probent, ut ait Cicero, 'soli in scolis relinquentur'. Sicut ficti adulatores cum cenas divitum captant, nihil prius meditantur quam id quod putant gratissimum auditoribus fore -- nec enim aliter impetrabunt quod petunt, nisi quasdam insidias auribus fecerint -- sic eloquentiae magister, nisi tanquam piscator eam imposuerit hamis escam, quam scierit appetituros esse pisciculos, sine spe praedae morabitur in scopulo.\n",
        "Quid ergo est? Parentes obiurgatione digni sunt, qui nolunt liberos suos severa lege proficere. Primum enim sic ut omnia, spes quoque suas ambitioni donant. Deinde cum ad vota properant, cruda adhuc studia in forum impellunt, et eloquentiam, qua nihil esse maius confitentur, pueris induunt adhuc nascentibus. Quod si paterentur laborum gradus fieri, ut sapientiae praeceptis animos componerent, ut verba atroci stilo effoderent, ut quod vellent imitari diti audirent, <ut persuaderent> sibi nihil esse magnificum quod pueris placeret: iam illa grandis oratio haberet maiestatis suae pondus. Nunc pueri in scholis ludunt, iuvenes ridentur in foro, et quod utroque turpius est, quod quisque <puer> perperam didicit, in senectute confiteri non vult. Sed ne me putes improbasse schedium Lucilianae humilitatis, quod sentio, et ipse carmine effingam.\n"
    };

    /**
     * Static index of the next paragraph to insert, kept across calls and documents and advanced
     * after each insert.
     */
    private static int paragraphIndex = 0;

    public InsertBoloTextAction() {
        super("InsertBoloText");
    }

    public void actionPerformed(ActionEvent e) {
        insertBoloText();
        Main.getMainFrame().applyToActiveDocument();
    }

    /**
     * Insert the next placeholder paragraph, cycling through the list.
     */
    public static void insertBoloText() {
        DocumentFrame documentFrame = Main.getMainFrame().getActiveDocument();
        if( documentFrame == null)
            return;

        Article group = documentFrame.getSelectedGroup();
        // Nothing is inserted, and the index does not advance, unless a group is selected and has
        // a marked box.
        if( group == null || !group.hasMarkedBox())
            return;

        // Wraps before indexing: after the fourth insert the index is 4 and is reset here, so the
        // sequence runs 0, 1, 2, 3, 0. The bound 3 matches the array's four entries, so adding
        // paragraphs means changing it.
        if(paragraphIndex > 3) {
            paragraphIndex = 0;
        }

        // The post-increment uses the current index, then advances it so the next call gets the
        // following paragraph.
        group.insertText(paragraphs[paragraphIndex++]);
        // Once the text has changed, the cursor is kept within the layout before pending pages are
        // refreshed.
        group.getCursor().clampToLayout();
        documentFrame.getDocument().refreshPendingPages();
        documentFrame.suspendSync();
    }
}
