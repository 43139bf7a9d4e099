// Stand-in for the missing runtime: an entry of an FTP listing.
package fr.pcsoft.wdjava.ftp;

public class FtpEntry
{
	private String nom, chemin, attributs, date, heure;
	private long taille;
	private boolean repertoire;

	public FtpEntry(String nom, long taille, boolean repertoire, String attributs, String date, String heure)
	{
		this.nom = chemin = nom;
		this.taille = taille;
		this.repertoire = repertoire;
		this.attributs = attributs;
		this.date = date;
		this.heure = heure;
	}

	public String getName() { return nom; }
	public void setName(String nom) { this.nom = nom; }
	public String getPath() { return chemin; }
	public void setPath(String chemin) { this.chemin = chemin; }
	public long getSize() { return taille; }
	public boolean isDirectory() { return repertoire; }
	public String getAttributes() { return attributs; }
	public String getModificationDate() { return date; }
	public String getModificationTime() { return heure; }
}
