package com.ixritro.radiopen.wdgen;

import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** The internal window FI_SlidingMenu: nothing calls into it. */
public class GWDFIFI_SlidingMenu extends WDFenetre
{
}
