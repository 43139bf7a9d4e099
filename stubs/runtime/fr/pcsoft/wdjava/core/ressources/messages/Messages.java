// Stand-in for the missing runtime: message lookup. A message is its key with %1, %2… replaced by the arguments.
package fr.pcsoft.wdjava.core.ressources.messages;

public class Messages
{
	public static String getMessage(String key, String... args)
	{
		for (int i = args.length; i > 0; i--)
			key = key.replace("%" + i, String.valueOf(args[i - 1]));
		return key;
	}

	public static String formaterMessage(String key, String... args) { return getMessage(key, args); }
}
