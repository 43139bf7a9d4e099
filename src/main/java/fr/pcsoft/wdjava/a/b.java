package fr.pcsoft.wdjava.a;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.textutil.lb;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;

public class b
{
	private static final String[] z = {
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")),
		z(z("")) };
	public static boolean a_2 = true;
	private static HashMap b = null;
	static
	{
		WDProjet.getInstance().ajouterEcouteurProjet(  new i());
	}
	public static boolean c = true;
	private final synchronized static c a(String p_sNomSocket,boolean p_bControl)
	{
		if(b!=null)
		{
			final c connexion =(c)b.get(p_sNomSocket);
			if(connexion!=null)
				return connexion;
		}
		if(p_bControl)
			WDErreurManager.a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[6],p_sNomSocket));
		return null;
	}
	final synchronized static void a()
	{
		if(b!=null)
		{
            final Iterator it=b.values().iterator();
            c connexion;
            while(it.hasNext())
            {
            	try {
	            	connexion = (c)it.next();
	            	connexion.h();
            	}catch(Exception e){}
            }
		}
	}
	public static final void a(String p_nomSocket,final int p_sens,final String p_act)
	{
		final c connexion =a(p_nomSocket,true);
		if((p_sens<0)||(p_sens>3))
			WDErreurManager.a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[12]));
		synchronized (connexion)
		{
			connexion.b(p_sens);
			connexion.a(p_act);
		}
	}
	public static final synchronized void a(String p_nomSocket,final c p_connexion)
	{
		if(b==null)
			b=new HashMap();
		b.put(p_nomSocket, p_connexion);
	}
	public static final void a(String p_nomSocket,final byte[] p_message) throws a
	{
		final c connexion =a(p_nomSocket,true);
		try
		{
			connexion.a(p_message);
		} catch(IOException e)
		{
			throw new a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[5]), e.getMessage());
		}
	}
	public static final void a(String p_nomSocket,final byte[] p_message,final String p_addr,final int p_port) throws a
	{
		final c connexion =a(p_nomSocket,true);
		try
		{
			connexion.a(p_message,p_addr,p_port);
		} catch(IOException e)
		{
			throw new a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[5],p_nomSocket), e.getMessage());
		}

	}
	public static final synchronized boolean a(String p_nomSocket)
	{
		return b==null?false:b.containsKey(p_nomSocket);
	}
	public static final boolean a(final String p_nomSocket,final int p_delai) throws a
	{
		final c connexion =a(p_nomSocket,true);
		try
		{
			return connexion.c(Math.max(0, p_delai));
		} catch(IOException e)
		{
			throw new a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[8],p_nomSocket),e.getMessage());
		}

	}
	public static final boolean a(String p_nomSocket,final int p_port,final String p_ip,final int p_delai) throws a
	{
		boolean resultat=true;
		if((p_nomSocket==null)||(p_nomSocket.equals("")))
			WDErreurManager.a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[4]));
		if((p_port<1)||(p_port>65535))
			WDErreurManager.a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[0], String.valueOf(p_port)));
		if(a(p_nomSocket))
			WDErreurManager.a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[1], p_nomSocket));
		try
		{
			e wdsocket = new e(p_port,p_ip,p_delai);
			if(wdsocket!=null)
		          	a(p_nomSocket, wdsocket);
		    else
				resultat=false;		}
		catch(IOException e)
		{
			String message=e instanceof UnknownHostException?fr.pcsoft.wdjava.core.ressources.messages.a.b(z[3]):fr.pcsoft.wdjava.core.ressources.messages.a.b(z[2]);
			throw new a(message, e.getMessage());
		}
		return resultat;
	}
	public synchronized static final boolean a(String p_nomSocket,final String p_ip, final int p_port,final boolean p_bloquant) throws a
	{
		boolean resultat=true;
		if((p_nomSocket==null)||(p_nomSocket.equals("")))
			WDErreurManager.a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[4]));
		if((p_port<1)||(p_port>65535))
			WDErreurManager.a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[0], String.valueOf(p_port)));
		if(a(p_nomSocket))
			WDErreurManager.a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[1], p_nomSocket));
		try
		{
			c wdsocket;
			if(p_bloquant)
				wdsocket = new h(p_port,p_ip);
			else
				wdsocket = new f(p_port,p_ip);
			if(wdsocket!=null)
	          	a(p_nomSocket, wdsocket);
	        else
	        	resultat=false;
		}
		catch(IOException e)
		{
			String message = fr.pcsoft.wdjava.core.ressources.messages.a.b(z[10],p_nomSocket);
			if(e instanceof UnknownHostException)
				message += "\n"+fr.pcsoft.wdjava.core.ressources.messages.a.b(z[9],String.valueOf(p_port),p_ip);
			throw new a(message, e.getMessage());
		}
		return resultat;
	}
	public static final byte[] a(String p_nomSocket,final boolean p_toutLire,int p_nbOctetsALire, int p_delai) throws a
	{
		final int longueur = p_toutLire?0:Math.abs(p_nbOctetsALire);
		final c connexion =a(p_nomSocket,true);
		byte[] message = null;
		try
		{
			message =connexion.a(longueur, p_delai);
		} catch(SocketTimeoutException e){
		} catch(IOException e)
		{
			throw new a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[13]),e.getMessage());
		}
		return message;
	}
	public static final String b(String p_nomSocket) throws a
	{
		final c connexion =a(p_nomSocket,true);
		try
		{
			final e wdsocket = connexion.d();
			if(wdsocket==null)
				throw new a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[11], p_nomSocket));
			String nom = lb.c(16);
        	a(nom,wdsocket);
        	return nom;
		} catch(IOException e)
		{
			throw new a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[8], p_nomSocket),e.getMessage());
		}
	}
	public static final String b(String p_nomSocket,final int p_info)
	{
		String resultat="";
		final c connexion =a(p_nomSocket,true);
		synchronized (connexion)
		{
			if(p_info==1)
				resultat=connexion.j();
			else
			if(p_info==2)
			{
				final int port=connexion.f();
				if(port<0)
					resultat="";
				else
					resultat=String.valueOf(port);
			}else
				WDErreurManager.a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[7]));
		}
		return resultat;
	}
	public static final boolean c(String p_nomSocket) throws a
	{
		final c connexion =a(p_nomSocket,true);
		try
		{
			return connexion.b();
		} catch(IOException e)
		{
			throw new a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[8],p_nomSocket),e.getMessage());
		}
	}
	public static final synchronized void d(String p_nomSocket)
	{
		c connexion = null;
		if(b!=null)
		{
			connexion =(c)b.remove(p_nomSocket);
			if(connexion!=null)
				connexion.i();
		}
	}
	public static final void e(String p_nomSocket) throws a
	{
		final c connexion =a(p_nomSocket,true);
		try
		{
			connexion.h();
			d(p_nomSocket);
		} catch(IOException e)
		{
			d(p_nomSocket);
			throw new a(fr.pcsoft.wdjava.core.ressources.messages.a.b(z[8],p_nomSocket),e.getMessage());
		}
	}
	// Unmasks a string with a rotating five-value XOR key.
	private static String z(final char[] p_texte)
	{
		int i = 0;
		for(final int l=p_texte.length;l>i;i++)
			p_texte[i]=(char)(p_texte[i]^(i%5==0?0x66:i%5==1?0x5C:i%5==2?0x08:i%5==3?0x69:0x5A));
		return new String(p_texte).intern();
	}
	private static char[] z(final String p_chaine)
	{
		final char[] res=p_chaine.toCharArray();
		if(res.length==1)
			res[0]^=0x5A;
		return res;
	}
}
