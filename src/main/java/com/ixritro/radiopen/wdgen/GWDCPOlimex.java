/*
 * Holds the app's global procedures, all static and all working on the shared static fields of
 * GWDPRadiOpen. Settings are saved to and loaded from a parametres.ini file in the current
 * directory. Loading blanks values that look like a file path and counts the relay names that
 * remain. Relay switching and status polling send short text commands to the remote device over
 * named sockets and check the reply text, so the IP and M2M port must be loaded before either
 * runs. Two timer-scheduled procedures refresh the network indicator and the input states, and the
 * poll reconnects only while vWD_connectint, set by the network check, is true.
 */
package com.ixritro.radiopen.wdgen;

import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.view.WindowManager;

import fr.pcsoft.wdjava.api.WDAPIChaine;
import fr.pcsoft.wdjava.api.WDAPICrypt;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPINet;
import fr.pcsoft.wdjava.api.WDAPINum;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.api.WDAPIReseau;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.api.WDAPIWiFi;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.executor.WDProcExecutorTimer;
import fr.pcsoft.wdjava.core.types.WDChaineA;

import java.io.File;

/**
 * Each procedure below starts with initExecProcGlobale and puts finExecProcGlobale in a finally
 * block, so the closing call still runs after an early return or an exception.
 */
@SuppressWarnings("all")
class GWDCPOlimex extends WDCollProcAndroid 
{
	/**
	 * Writes every setting as a key of the CONFIGURATIONS section, one iniEcrit per key, and
	 * rebuilds the file path each time from fRepEnCours() plus "\parametres.ini". Numbers and
	 * flags go through numeriqueVersChaine, so the file holds only text. Relay names and pulse
	 * flags are written for indexes 1 to 14, the same 14 entries that fWD_chargeParametres reads
	 * back.
	 */
	public static void fWD_sauveParametres()
	{
		initExecProcGlobale("SauveParamètres");
		try
		{
			// The IP is stored as the raw string, and the loader reads it back without conversion.
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("IP"),GWDPRadiOpen.vWD_ipipx800,WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("PORT_M2M"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_portm2mipx800),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("PORT_HTTP"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_porthttpipx800),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			// The current code is not stored as is: crypte transforms it with the given key text
			// and mode 1, and the result is stored under the key "###".
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("###"),WDAPICrypt.crypte(GWDPRadiOpen.vWD_code_encours,new WDChaineA("CRYPT_KEY").getString(),1),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			// Relay names are 1-based: vWD_nom_relais.get(1) goes to relais_1, and so on up to
			// get(14), which goes to relais_14.
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_1"),GWDPRadiOpen.vWD_nom_relais.get(1),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_2"),GWDPRadiOpen.vWD_nom_relais.get(2),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_3"),GWDPRadiOpen.vWD_nom_relais.get(3),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_4"),GWDPRadiOpen.vWD_nom_relais.get(4),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_5"),GWDPRadiOpen.vWD_nom_relais.get(5),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_6"),GWDPRadiOpen.vWD_nom_relais.get(6),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_7"),GWDPRadiOpen.vWD_nom_relais.get(7),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_8"),GWDPRadiOpen.vWD_nom_relais.get(8),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_9"),GWDPRadiOpen.vWD_nom_relais.get(9),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_10"),GWDPRadiOpen.vWD_nom_relais.get(10),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_11"),GWDPRadiOpen.vWD_nom_relais.get(11),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_12"),GWDPRadiOpen.vWD_nom_relais.get(12),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_13"),GWDPRadiOpen.vWD_nom_relais.get(13),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_14"),GWDPRadiOpen.vWD_nom_relais.get(14),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			// map_N stores the pulse flag of relay N as a number; fWD_lance_commande_w uses that
			// flag to switch a relay back off right after turning it on.
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_1"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(1)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_2"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(2)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_3"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(3)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_4"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(4)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_5"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(5)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_6"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(6)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_7"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(7)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_8"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(8)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_9"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(9)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_10"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(10)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_11"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(11)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_12"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(12)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_13"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(13)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_14"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_ma_pulse.get(14)),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			// tout_off is written before tout_on, while the loader reads them in the other order;
			// each key is independent, so the order has no effect.
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("tout_off"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_tout_off),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("tout_on"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_tout_on),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("aff_temp"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_aff_temperature),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("aff_opto"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_aff_opto),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("alarme_temp"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_alarme_temp),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("temp_min"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_temp_min),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("temp_max"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_temp_max),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("alarme_opto"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_alarme_opto),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("info_debug"),WDAPINum.numeriqueVersChaine(GWDPRadiOpen.vWD_info_debug),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
			// interface is written as a plain string; if it comes back path-like, the loader
			// replaces it with "1".
			WDAPIReg.iniEcrit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("interface"),GWDPRadiOpen.vWD_interface,WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString());
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Loads each setting with iniLit and passes vWD_gsFichierConfig as the default value for a
	 * missing key. Text fields are assigned as read, and numeric and flag fields go through val
	 * first. The checks after the reads clear any text value that starts with "/" or "C:\", the
	 * shape of a file path. They then count the relay names that remain into vWD_nombre_relais and
	 * replace a zero M2M port.
	 */
	public static void fWD_chargeParametres()
	{
		initExecProcGlobale("ChargeParamètres");
		try
		{
			// The three connection values are assigned without val, so they stay text until the
			// path check below.
			GWDPRadiOpen.vWD_ipipx800.setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("IP").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_portm2mipx800.setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("PORT_M2M").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_porthttpipx800.setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("PORT_HTTP").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			// Relay names go into indexes 1 to 14 of vWD_nom_relais, the same indexes
			// fWD_sauveParametres writes from.
			GWDPRadiOpen.vWD_nom_relais.get(1).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_1").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(2).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_2").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(3).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_3").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(4).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_4").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(5).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_5").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(6).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_6").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(7).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_7").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(8).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_8").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(9).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_9").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(10).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_10").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(11).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_11").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(12).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_12").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(13).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_13").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			GWDPRadiOpen.vWD_nom_relais.get(14).setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("relais_14").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			// val turns the stored text back into a number; these numeric fields get no path check
			// below.
			GWDPRadiOpen.vWD_ma_pulse.get(1).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_1").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(2).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_2").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(3).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_3").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(4).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_4").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(5).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_5").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(6).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_6").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(7).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_7").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(8).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_8").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(9).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_9").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(10).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_10").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(11).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_11").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(12).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_12").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(13).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_13").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_ma_pulse.get(14).setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("map_14").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_tout_on.setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("tout_on").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_tout_off.setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("tout_off").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_aff_temperature.setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("aff_temp").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_aff_opto.setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("aff_opto").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_alarme_temp.setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("alarme_temp").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_temp_min.setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("temp_min").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_temp_max.setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("temp_max").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_alarme_opto.setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("alarme_opto").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			GWDPRadiOpen.vWD_info_debug.setValeur(WDAPIChaine.val(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("info_debug").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString())));
			// interface is read as text and gets its own default further down.
			GWDPRadiOpen.vWD_interface.setValeur(WDAPIReg.iniLit(new WDChaineA("CONFIGURATIONS").getString(),new WDChaineA("interface").getString(),GWDPRadiOpen.vWD_gsFichierConfig.getString(),WDAPIFichier.fRepEnCours().opPlus("\\parametres.ini").getString()));
			// gauche(...,1) takes the first character and milieu(...,1,3) takes the first three,
			// so a value such as "/data/x" or "C:\cfg" matches and the IP becomes empty. The
			// single | evaluates both tests every time.
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_ipipx800,1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_ipipx800,1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_ipipx800.setValeur("");
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_portm2mipx800,1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_portm2mipx800,1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_portm2mipx800.setValeur("");
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_porthttpipx800,1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_porthttpipx800,1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_porthttpipx800.setValeur("");
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_code_activation,1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_code_activation,1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_code_activation.setValeur("");
			}
			// Unlike the other fields, a path-like interface falls back to "1" instead of an empty
			// string.
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_interface,1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_interface,1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_interface.setValeur("1");
			}
			// The count is rebuilt from zero on each load, and every relay name that passes the
			// path check adds one, whatever its position. For example, with names in relais_1,
			// relais_2 and relais_5 and path-like values everywhere else, the result is 3.
			GWDPRadiOpen.vWD_nombre_relais.setValeur(0);
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(1),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(1),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(1).setValeur("");
			}
			else
			{
				// Setting 1 directly gives the same result as 0 + 1, because the count was just
				// reset.
				GWDPRadiOpen.vWD_nombre_relais.setValeur(1);
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(2),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(2),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(2).setValeur("");
			}
			else
			{
				// Each later name that passes the check adds one to the running count.
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(3),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(3),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(3).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(4),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(4),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(4).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(5),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(5),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(5).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(6),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(6),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(6).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(7),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(7),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(7).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(8),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(8),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(8).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(9),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(9),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(9).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(10),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(10),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(10).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(11),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(11),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(11).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(12),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(12),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(12).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(13),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(13),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(13).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			if (WDAPIChaine.gauche(GWDPRadiOpen.vWD_nom_relais.get(14),1).opEgal("/")|WDAPIChaine.milieu(GWDPRadiOpen.vWD_nom_relais.get(14),1,3).opEgal("C:\\"))
			{
				GWDPRadiOpen.vWD_nom_relais.get(14).setValeur("");
			}
			else
			{
				GWDPRadiOpen.vWD_nombre_relais.setValeur(GWDPRadiOpen.vWD_nombre_relais.opPlus(1));
			}
			// A port of 0 becomes 1, so this load never leaves port 0 for the socket calls.
			if (GWDPRadiOpen.vWD_portm2mipx800.opEgal(0))
			{
				GWDPRadiOpen.vWD_portm2mipx800.setValeur(1);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	public static void fWD_envoiSMS()
	{
		initExecProcGlobale("envoiSMS");
		finExecProcGlobale();
	}
	public static void fWD_recupereGPS()
	{
		initExecProcGlobale("recupereGPS");
		finExecProcGlobale();
	}
	/**
	 * Works on the window of the current activity only; while FLAG_KEEP_SCREEN_ON is set, the
	 * display does not sleep as long as that window is visible.
	 */
	public static void JavaVerrouillageEcran(boolean verrouille)
	{
		Window win 			= getCurrentActivity().getWindow(); 
		// Verrouillage si vrai ...
		if(verrouille)
			win.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		else// sinon déverouille
			win.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
	/**
	 * Starts an ACTION_VIEW intent on a file: URI built from nom_fic, with the APK MIME type, so
	 * the system offers to install the package. nom_fic must be a full path, and the intent is
	 * launched from the current activity.
	 */
	static public void Installer(String nom_fic)
	{	  
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setDataAndType(Uri.fromFile(new File(nom_fic)), "application/vnd.android.package-archive");
      getActiviteEnCours().startActivity(intent);
	}
	/**
	 * Opens the window held in GWDPRadiOpen.ms_Project.mWD_MAJ as a child window.
	 */
	public static void fWD_ouvre_fen_MAJ()
	{
		initExecProcGlobale("Ouvre_fen_MAJ");
		try
		{
			WDAPIFenetre.ouvreFille(GWDPRadiOpen.ms_Project.mWD_MAJ);
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Toggles one relay over the second named socket. If vWD_relais shows it off, the procedure
	 * sends "RELAIS<n>ON"; if it shows it on, it sends "RELAIS<n>OFF". vWD_relais is then updated
	 * from the reply text only. For relay 3, the ON command is "RELAIS3ON" and the only accepted
	 * reply is "RELAIS 3 OK 1"; any other reply marks the relay off. A relay whose vWD_ma_pulse
	 * flag is set is switched off again after a short pause, which gives a pulse.
	 */
	public static void fWD_lance_commande_w(WDObjet vWP_Relais)
	{
		initExecProcGlobale("lance_commande_w");
		try
		{
			// The parameter is normalised by the framework before it is used as the relay number
			// in the command text and as an index into vWD_relais and vWD_ma_pulse.
			vWP_Relais = WDParametre.traiterParametre(vWP_Relais,1,false,8);
			// Connects on every call, with a 2000 timeout, using the loaded IP and M2M port;
			// vWD_socketok2 records whether this succeeded.
			if (WDAPISocket.socketConnecte(GWDPRadiOpen.vWD_csNomSocket2.getString(),GWDPRadiOpen.vWD_portm2mipx800.getInt(),GWDPRadiOpen.vWD_ipipx800.getString(),2000).opEgal(true))
			{
				GWDPRadiOpen.vWD_socketok2.setValeur(true);
				if (GWDPRadiOpen.vWD_relais.get(vWP_Relais).opEgal(false))
				{
					// The mode change sets CR LF as the separator before the write, so the command
					// and the reply are framed by it.
					WDAPISocket.socketChangeModeTransmission(GWDPRadiOpen.vWD_csNomSocket2.getString(),0,new WDChaineA("\r\n").getString());
					WDAPISocket.socketEcrit(GWDPRadiOpen.vWD_csNomSocket2.getString(),new WDChaineA("RELAIS").opPlus(vWP_Relais).opPlus("ON"));
					// Reads the reply with false and a 500 timeout; the result overwrites
					// vWD_sinputs, the same field the status poll fills.
					GWDPRadiOpen.vWD_sinputs.setValeur(WDAPISocket.socketLit(GWDPRadiOpen.vWD_csNomSocket2.getString(),false,500));
					// The reply is compared as a whole string, so any extra character makes the
					// match fail and the relay is marked off.
					if (GWDPRadiOpen.vWD_sinputs.opEgal(new WDChaineA("RELAIS ").opPlus(vWP_Relais).opPlus(" ").opPlus("OK").opPlus(" ").opPlus("1")))
					{
						GWDPRadiOpen.vWD_relais.get(vWP_Relais).setValeur(true);
					}
					else
					{
						GWDPRadiOpen.vWD_relais.get(vWP_Relais).setValeur(false);
					}
					// A pulse is sent only after a confirmed ON: a failed ON leaves vWD_relais
					// false, so the & test fails and no OFF is sent.
					if (GWDPRadiOpen.vWD_ma_pulse.get(vWP_Relais).opEgal(true)&GWDPRadiOpen.vWD_relais.get(vWP_Relais).opEgal(true))
					{
						// multitache(200) pauses while letting other processing run; this pause
						// sets the length of the pulse.
						WDAPIVM.multitache(200);
						WDAPISocket.socketChangeModeTransmission(GWDPRadiOpen.vWD_csNomSocket2.getString(),0,new WDChaineA("\r\n").getString());
						WDAPISocket.socketEcrit(GWDPRadiOpen.vWD_csNomSocket2.getString(),new WDChaineA("RELAIS").opPlus(vWP_Relais).opPlus("OFF"));
						GWDPRadiOpen.vWD_sinputs.setValeur(WDAPISocket.socketLit(GWDPRadiOpen.vWD_csNomSocket2.getString(),false,500));
						// A confirmed OFF is exactly "RELAIS <n> OK 0"; after any other reply the
						// relay is treated as still on.
						if (GWDPRadiOpen.vWD_sinputs.opEgal(new WDChaineA("RELAIS ").opPlus(vWP_Relais).opPlus(" ").opPlus("OK").opPlus(" ").opPlus("0")))
						{
							GWDPRadiOpen.vWD_relais.get(vWP_Relais).setValeur(false);
						}
						else
						{
							GWDPRadiOpen.vWD_relais.get(vWP_Relais).setValeur(true);
						}
					}
				}
				else
				{
					// The OFF path acts only when the state is true, and it uses the same exchange
					// as the pulse OFF.
					if (GWDPRadiOpen.vWD_relais.get(vWP_Relais).opEgal(true))
					{
						WDAPISocket.socketChangeModeTransmission(GWDPRadiOpen.vWD_csNomSocket2.getString(),0,new WDChaineA("\r\n").getString());
						WDAPISocket.socketEcrit(GWDPRadiOpen.vWD_csNomSocket2.getString(),new WDChaineA("RELAIS").opPlus(vWP_Relais).opPlus("OFF"));
						GWDPRadiOpen.vWD_sinputs.setValeur(WDAPISocket.socketLit(GWDPRadiOpen.vWD_csNomSocket2.getString(),false,500));
						if (GWDPRadiOpen.vWD_sinputs.opEgal(new WDChaineA("RELAIS ").opPlus(vWP_Relais).opPlus(" ").opPlus("OK").opPlus(" ").opPlus("0")))
						{
							GWDPRadiOpen.vWD_relais.get(vWP_Relais).setValeur(false);
						}
						else
						{
							GWDPRadiOpen.vWD_relais.get(vWP_Relais).setValeur(true);
						}
					}
				}
			}
			else
			{
				// When the connection fails, no command is sent, vWD_relais is left unchanged, and
				// a toast reports the failure.
				GWDPRadiOpen.vWD_socketok2.setValeur(false);
				WDAPIToast.toastAffiche(new WDChaineA("Pas de connexion !").getString(),0,0);
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Polls the remote device over the first named socket. It reconnects when needed and allowed,
	 * then asks for relay states with "ETAREL?". It optionally asks for the temperature with
	 * "TEMP?" and the inputs with "ETAOPTO?", storing each raw reply before the EXPLOITATION
	 * window redraws from them. Replies are checked only by length: 34, 16 and 15 characters. Any
	 * mismatch returns at once, which skips the display refresh for that run.
	 */
	public static void fWD_iN_OUT_OLIMEX_autoWX()
	{
		initExecProcGlobale("IN_OUT_OLIMEX");
		try
		{
			// A reconnect is tried only while vWD_connectint is true;
			// fWD_cONNEXION_GSM_WIFI_autoWX sets that flag from the network state.
			if (GWDPRadiOpen.vWD_socketok.opEgal(false)&GWDPRadiOpen.vWD_connectint.opEgal(true))
			{
				if (WDAPISocket.socketConnecte(GWDPRadiOpen.vWD_csNomSocket.getString(),GWDPRadiOpen.vWD_portm2mipx800.getInt(),GWDPRadiOpen.vWD_ipipx800.getString(),2000).opEgal(true))
				{
					GWDPRadiOpen.vWD_socketok.setValeur(true);
				}
				else
				{
					GWDPRadiOpen.vWD_socketok.setValeur(false);
					// On a failed connect, the EXPLOITATION window switches to plan 2 and the run
					// ends before any query.
					GWDPRadiOpen.ms_Project.mWD_EXPLOITATION.setPlan(2);
					return;
				}
			}
			if (GWDPRadiOpen.vWD_socketok.opEgal(true))
			{
				// If the write fails, the socket is closed and vWD_socketok is cleared, so the
				// next run goes through the reconnect branch. The later queries are skipped, but
				// the display still refreshes from the previous values.
				if (WDAPISocket.socketEcrit(GWDPRadiOpen.vWD_csNomSocket.getString(),new WDChaineA("ETAREL?")).opEgal(true))
				{
					// The separator mode is set after the request is written but before the reply
					// is read.
					WDAPISocket.socketChangeModeTransmission(GWDPRadiOpen.vWD_csNomSocket.getString(),0,new WDChaineA("\r\n").getString());
					GWDPRadiOpen.vWD_sinputs.setValeur(WDAPISocket.socketLit(GWDPRadiOpen.vWD_csNomSocket.getString(),true,2000));
					// A reply of any other length, such as 33 characters, ends this run;
					// vWD_sinputs already holds that reply.
					if (WDAPIChaine.taille(GWDPRadiOpen.vWD_sinputs).opDiff(34))
					{
						return;
					}
					else
					{
						GWDPRadiOpen.vWD_socketok.setValeur(true);
					}
				}
				else
				{
					WDAPISocket.socketFerme(GWDPRadiOpen.vWD_csNomSocket.getString());
					GWDPRadiOpen.vWD_socketok.setValeur(false);
				}
			}
			// Temperature is queried only when its display is enabled, and the reply must be 16
			// characters long.
			if (GWDPRadiOpen.vWD_socketok.opEgal(true)&GWDPRadiOpen.vWD_aff_temperature.opEgal(true))
			{
				WDAPISocket.socketChangeModeTransmission(GWDPRadiOpen.vWD_csNomSocket.getString(),0,new WDChaineA("\r\n").getString());
				WDAPISocket.socketEcrit(GWDPRadiOpen.vWD_csNomSocket.getString(),new WDChaineA("TEMP?"));
				GWDPRadiOpen.vWD_stemperature.setValeur(WDAPISocket.socketLit(GWDPRadiOpen.vWD_csNomSocket.getString(),true,2000));
				if (WDAPIChaine.taille(GWDPRadiOpen.vWD_stemperature).opDiff(16))
				{
					return;
				}
			}
			// Inputs are queried only when their display is enabled, and the reply must be 15
			// characters long.
			if (GWDPRadiOpen.vWD_socketok.opEgal(true)&GWDPRadiOpen.vWD_aff_opto.opEgal(true))
			{
				WDAPISocket.socketChangeModeTransmission(GWDPRadiOpen.vWD_csNomSocket.getString(),0,new WDChaineA("\r\n").getString());
				WDAPISocket.socketEcrit(GWDPRadiOpen.vWD_csNomSocket.getString(),new WDChaineA("ETAOPTO?"));
				GWDPRadiOpen.vWD_soptos.setValeur(WDAPISocket.socketLit(GWDPRadiOpen.vWD_csNomSocket.getString(),true,2000));
				if (WDAPIChaine.taille(GWDPRadiOpen.vWD_soptos).opDiff(15))
				{
					return;
				}
			}
			// Reached when every enabled query returned the expected length, or when no query was
			// made because the socket is down.
			GWDPRadiOpen.ms_Project.getEXPLOITATION().fWD_actualise_affichage();
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Schedules the procedure named "IN_OUT_OLIMEX", the name fWD_iN_OUT_OLIMEX_autoWX opens with,
	 * through the timer executor. Its interval argument is 300L, against 100L for the network
	 * check.
	 */
	public static void fWD_iN_OUT_OLIMEX()
	{
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("IN_OUT_OLIMEX",0,300L,0,1);
	}
	/**
	 * Updates the connection icon on EXPLOITATION and vWD_connectint, which controls reconnects in
	 * the status poll. With no internet, or a mobile link of code 1 ("2G"), it shows croix.png and
	 * clears the flag. Codes 2, 3 and 4 show the Edge, 3G or 4G icon and set the flag, and any
	 * other code is labelled "inconnu". A WiFi check then runs and can replace the icon with
	 * con_on.png.
	 */
	public static void fWD_cONNEXION_GSM_WIFI_autoWX()
	{
		initExecProcGlobale("CONNEXION_GSM_WIFI");
		try
		{
			if (WDAPINet.internetConnecte().opEgal(false))
			{
				// Icon paths are built from fRepEnCours() with a backslash separator, the same way
				// as the settings file path.
				GWDPRadiOpen.ms_Project.getEXPLOITATION().mWD_info_connect.setValeur(WDAPIFichier.fRepEnCours().opPlus("\\croix.png"));
				GWDPRadiOpen.vWD_connectint.setValeur(false);
			}
			else
			{
				// The mobile info is read once into a local, so every comparison below tests the
				// same reading.
				WDObjet vWL_infoConnexion = WDAPIReseau.reseauMobileInfoConnexion(1);
				if (vWL_infoConnexion.opEgal(1))
				{
					GWDPRadiOpen.vWD_gsTypeReseau.setValeur("2G");
					GWDPRadiOpen.ms_Project.getEXPLOITATION().mWD_info_connect.setValeur(WDAPIFichier.fRepEnCours().opPlus("\\croix.png"));
					GWDPRadiOpen.vWD_connectint.setValeur(false);
					// This return skips the WiFi check, so with a code-1 mobile link a WiFi
					// connection does not set the flag during this call.
					return;
				}
				else
				{
					if (vWL_infoConnexion.opEgal(2))
					{
						GWDPRadiOpen.vWD_gsTypeReseau.setValeur("Edge");
						GWDPRadiOpen.ms_Project.getEXPLOITATION().mWD_info_connect.setValeur(WDAPIFichier.fRepEnCours().opPlus("\\E.png"));
						GWDPRadiOpen.vWD_connectint.setValeur(true);
					}
					else
					{
						if (vWL_infoConnexion.opEgal(3))
						{
							GWDPRadiOpen.vWD_gsTypeReseau.setValeur("3G");
							GWDPRadiOpen.ms_Project.getEXPLOITATION().mWD_info_connect.setValeur(WDAPIFichier.fRepEnCours().opPlus("\\3g.png"));
							GWDPRadiOpen.vWD_connectint.setValeur(true);
						}
						else
						{
							if (vWL_infoConnexion.opEgal(4))
							{
								GWDPRadiOpen.vWD_gsTypeReseau.setValeur("4G");
								GWDPRadiOpen.ms_Project.getEXPLOITATION().mWD_info_connect.setValeur(WDAPIFichier.fRepEnCours().opPlus("\\4g.png"));
								GWDPRadiOpen.vWD_connectint.setValeur(true);
							}
							else
							{
								GWDPRadiOpen.vWD_gsTypeReseau.setValeur("inconnu");
								// The type test is always true right after the assignment, so this
								// branch depends only on vWD_gsIDEncours being empty; otherwise
								// the icon and the flag keep their previous values.
								if (GWDPRadiOpen.vWD_gsTypeReseau.opEgal("inconnu")&GWDPRadiOpen.vWD_gsIDEncours.opEgal(""))
								{
									GWDPRadiOpen.ms_Project.getEXPLOITATION().mWD_info_connect.setValeur(WDAPIFichier.fRepEnCours().opPlus("\\DC.png"));
									GWDPRadiOpen.vWD_connectint.setValeur(true);
								}
							}
						}
					}
				}
				// WiFi is checked after the mobile result, so a WiFi link replaces the mobile icon
				// and sets the flag even when the mobile code is unknown.
				if (WDAPIWiFi.wifiEtat().opEgal(1))
				{
					GWDPRadiOpen.vWD_gsIDEncours.setValeur(WDAPIWiFi.wifiInfoConnexion(1));
					if (GWDPRadiOpen.vWD_gsIDEncours.opDiff(""))
					{
						GWDPRadiOpen.ms_Project.getEXPLOITATION().mWD_info_connect.setValeur(WDAPIFichier.fRepEnCours().opPlus("\\con_on.png"));
						// vWD_gsIDEncours is cleared right after it is used, so this procedure
						// never leaves a non-empty value in it for the unknown-network branch to
						// see on the next call.
						GWDPRadiOpen.vWD_gsIDEncours.setValeur("");
						GWDPRadiOpen.vWD_connectint.setValeur(true);
					}
				}
			}
		}
		finally
		{
			finExecProcGlobale();
		}
	}
	/**
	 * Schedules the procedure named "CONNEXION_GSM_WIFI" through the timer executor, with 100L as
	 * its interval argument.
	 */
	public static void fWD_cONNEXION_GSM_WIFI()
	{
		WDProcExecutorTimer.getInstance().initExecAutoProcedure_GEN("CONNEXION_GSM_WIFI",0,100L,0,1);
	}
	/**
	 * Waits with multitache(700), letting other processing run, then resets both image controls of
	 * WID1 to btn_wdj.png.
	 */
	public static void fWD_actuaclise_WID1()
	{
		initExecProcGlobale("actuaclise_WID1");
		try
		{
			WDAPIVM.multitache(700);
			GWDPRadiOpen.ms_Project.getWID1().mWD_img_wdj_1.setValeur("btn_wdj.png");
			GWDPRadiOpen.ms_Project.getWID1().mWD_img_wdj_2.setValeur("btn_wdj.png");
		}
		finally
		{
			finExecProcGlobale();
		}
	}
}
